/*
 * Finds the best highlighted snippet in one stored field of a document. Each findFragments call
 * builds a Lucene Highlighter from the config and query, then runs a lambda. The lambda reads up
 * to maxDocCharsToAnalyze characters of the stored field, analyzes them again and converts the top
 * fragment into a HighlightedFragment. A document without the field yields an empty array, and any
 * failure is rethrown unchecked.
 */
package com.e1c.lucene.text;

import com.e1c.core.exception.ErrorTools;
import com.e1c.fts.api.text.HighlightedFragment;
import com.e1c.lucene.search.IDocRef;

import java.util.Arrays;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.highlight.*;

public class TextFragmentFinder implements ITextFragmentFinder {

	protected final FragmentConfig fragCfg;
	protected final Analyzer analyzer;
	protected final Encoder encoder;
	protected final QueryTools queryTools = new QueryTools();
	protected final FieldReader fieldReader = new FieldReader();

	public TextFragmentFinder(FragmentConfig fragCfg, Analyzer analyzer, Encoder encoder) {
		this.fragCfg = fragCfg;
		this.analyzer = analyzer;
		this.encoder = encoder;
	}

	@Override
	public HighlightedFragment[] findFragments(IDocRef docRef, Query query) {
		// The lambda ignores its own query argument; the scorer built here already holds the
		// query.
		return createHighlighter(query, fragCfg.fieldName).findFragments(docRef, query);
	}

	protected ITextFragmentFinder createHighlighter(Query query, String fieldName) {
		// A new highlighter is built per call because QueryScorer is bound to one query and field.
		Highlighter highlighter = new Highlighter(new SimpleHTMLFormatter(fragCfg.preTag, fragCfg.postTag), encoder, new QueryScorer(query, fieldName));
		highlighter.setTextFragmenter(new SimpleFragmenter(fragCfg.fragmentSize));
		return (docRef, q) -> {
			String text = fieldReader.getTextPart(docRef, fieldName, 0, fragCfg.maxDocCharsToAnalyze);
			try {
				// With merging on and a limit of 1, the result has at most one fragment.
				return convertTextFragments(text == null ? new TextFragment[0] : highlighter.getBestTextFragments(analyzer.tokenStream(fieldName, text), text, true, 1));
			} catch (Exception err) {
				throw ErrorTools.smartWrap(err);
			}
		};
	}

	public static HighlightedFragment[] convertTextFragments(TextFragment[] frags) {
		return Arrays.stream(frags).map(frag -> new HighlightedFragment(frag.toString(), frag.getScore())).toArray(HighlightedFragment[]::new);
	}

	public static class QueryTools {

		/**
		 * Sums weight times boost over the query's non-prohibited terms for the field. For
		 * example, two terms of weight 1 with boost 2 give 4.
		 */
		public float calcMaxScore(Query query, String fieldName, float boost) {
			float score = 0;
			for (WeightedTerm term : QueryTermExtractor.getTerms(query, false, fieldName)) {
				score += term.getWeight() * boost;
			}
			return score;
		}
	}

	public static class FieldReader {

		public String getTextPart(IDocRef docRef, String fieldName, int start, int length) {
			try {
				String text = docRef.getReader().document(docRef.docNum()).get(fieldName);
				// The end is clamped to the text length: a 20-character text with start 0 and
				// length 51200 gives substring(0, 20). Start must not exceed the text length.
				return text == null ? null : text.substring(start, Math.min(text.length(), start + length));
			} catch (Exception err) {
				throw ErrorTools.smartWrap(err);
			}
		}
	}
}
