/*
 * Builds the search-side helpers from one SearchEngineConfig: HTML encoders, fragment tools and
 * finders for snippets, a multi-field query parser and top-hit collectors. Each create method
 * returns a new object, except the TextSentenceFragment, which is made on first request and then
 * shared by every TextFragmentTools this factory builds.
 */
package com.e1c.lucene.search;

import com.e1c.fts.text.TextSentenceFragment;
import com.e1c.lucene.query.IQueryParser;
import com.e1c.lucene.text.FragmentConfig;
import com.e1c.lucene.text.ITextFragmentFinder;
import com.e1c.lucene.text.LightHtmlEncoder;
import com.e1c.lucene.text.TextFragmentFinder;
import com.e1c.lucene.text.TextFragmentTools;
import com.e1c.meta.IsFactory;

import java.util.Objects;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocsCollector;
import org.apache.lucene.search.TopScoreDocCollector;
import org.apache.lucene.search.highlight.Encoder;

@IsFactory
public class SearchToolsFactory {

	/* ------- VAR ------- */
	protected final SearchEngineConfig cfg;

	/**
	 * Stays null until getTextSentenceFragment first runs; after that the same instance is
	 * returned on each call.
	 */
	protected TextSentenceFragment textSentenceFragment = null;

	/* ------- CTOR ------- */

	public SearchToolsFactory(SearchEngineConfig cfg) {
		this.cfg = Objects.requireNonNull(cfg);
	}

	/* ------- ПРОЧЕЕ ------- */

	public Encoder createEncoder(FragmentConfig fragCfg) {
		return new LightHtmlEncoder(fragCfg.newLine);
	}

	/**
	 * The encoder is new on each call, but the sentence fragment is the cached shared one.
	 */
	public TextFragmentTools createTextFragmentTools(FragmentConfig fragCfg) {
		return new TextFragmentTools(fragCfg, createEncoder(fragCfg), this.getTextSentenceFragment());
	}

	public ITextFragmentFinder createBestTextFragment(Query query, Analyzer analyzer, FragmentConfig fragCfg) {
		return new TextFragmentFinder(fragCfg, analyzer, createEncoder(fragCfg));
	}

	public TextSentenceFragment getTextSentenceFragment() {
		if (this.textSentenceFragment != null) {
			return this.textSentenceFragment;
		}
		this.textSentenceFragment = new TextSentenceFragment();
		return this.textSentenceFragment;
	}

	public IQueryParser createQueryParser(Analyzer analyzer) {
		// The parser searches every field listed in cfg.textFields.
		ManyFieldQueryParser queryParser = new ManyFieldQueryParser(cfg.textFields, analyzer, null);
		// Leading wildcards are allowed, so a term such as *abc parses instead of being rejected,
		// and AND makes every unprefixed term required.
		queryParser.setAllowLeadingWildcard(true);
		queryParser.setDefaultOperator(QueryParser.Operator.AND);
		return queryParser;
	}

	public TopDocsCollector<ScoreDoc> createTopDocsCollector(int nSkip, int nTake) {
		// Collects nSkip + nTake hits so the caller can drop the first nSkip. For example, skip 20
		// and take 10 gives a collector of size 30.
		return TopScoreDocCollector.create(nSkip + nTake);
	}

	public TopDocsCollector<ScoreDoc> createTopDocsCollector(int nSkip, int nTake, ScoreDoc after) {
		// Same size as above, but counts only hits that rank after the given ScoreDoc.
		return TopScoreDocCollector.create(nSkip + nTake, after);
	}
}
