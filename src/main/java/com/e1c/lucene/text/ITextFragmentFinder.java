/*
 * Produces highlighted snippets of one document's text for a given query.
 */
package com.e1c.lucene.text;

import com.e1c.fts.api.text.HighlightedFragment;
import com.e1c.lucene.search.IDocRef;

import org.apache.lucene.search.Query;

public interface ITextFragmentFinder {

	HighlightedFragment[] findFragments(IDocRef docRef, Query query);
}
