/*
 * Makes TextFragmentFinder build its per-field highlighter as a HighlighterEx. The HighlighterEx
 * is set up from the fragment config's tags, size and analysis limit, plus a score ceiling worked
 * out from the query. The returned finder reads the start of the field text for each document and
 * turns the highlighter's best fragments into HighlightedFragment values.
 */
package com.e1c.lucene.text;

import com.e1c.core.exception.ErrorTools;
import com.e1c.fts.api.text.HighlightedFragment;
import com.e1c.lucene.search.IDocRef;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.highlight.Encoder;
import org.apache.lucene.search.highlight.HighlighterEx;
import org.apache.lucene.search.highlight.HighlighterExParams;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;

public class TextFragmentFinderEx extends TextFragmentFinder {

	/* ------- CTOR ------- */

	public TextFragmentFinderEx(FragmentConfig fragCfg, Analyzer analyzer, Encoder encoder) {
		super(fragCfg, analyzer, encoder);
	}

	/* ------- OVERRIDE ------- */

	@Override
	protected ITextFragmentFinder createHighlighter(Query query, String fieldName) {

		HighlighterExParams params = new HighlighterExParams(analyzer, query, fieldName);
		params.formatter = new SimpleHTMLFormatter(fragCfg.preTag, fragCfg.postTag);
		params.maxDocCharsToAnalyze = fragCfg.maxDocCharsToAnalyze;
		// This ceiling is the fragment score limit the highlighter gets. It comes from the query
		// terms that apply to this field.
		params.fragmentMaxScore = queryTools.calcMaxScore(query, fieldName, 1.0f);
		params.fragmentSize = fragCfg.fragmentSize;

		if (params.fragmentMaxScore <= 0) {
			// режим, когда не учитываем score фрагмента (всегда сниппет)
			params.fragmentMaxScore = Float.MAX_VALUE;
		}

		// Built once per createHighlighter call and captured by the anonymous finder, so every
		// document it handles reuses the same configured highlighter.
		HighlighterEx highlighter = new HighlighterEx(params);
		return new ITextFragmentFinder() {
			@Override
			public HighlightedFragment[] findFragments(IDocRef docRef, Query query) {
				// Reads only characters 0 to maxDocCharsToAnalyze, the same limit given to the
				// highlighter.
				String text = fieldReader.getTextPart(docRef, fieldName, 0, fragCfg.maxDocCharsToAnalyze);
				// Missing or empty text returns an empty array without running the highlighter.
				if (text == null || text.isEmpty()) {
					return new HighlightedFragment[0];
				}

				try {
					return TextFragmentFinder.convertTextFragments(highlighter.getBestTextFragments(docRef.getReader(), docRef.docNum(), text));
				} catch (IOException err) {
					// findFragments declares no checked exceptions, so the IOException must be
					// rethrown in wrapped form.
					throw ErrorTools.smartWrap(err);
				}
			}
		};
	}
}
