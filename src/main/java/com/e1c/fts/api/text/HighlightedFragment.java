/*
 * Immutable pair of a highlighted text snippet and its score.
 */
package com.e1c.fts.api.text;

public class HighlightedFragment {

	public final String text;
	public final float score;

	public HighlightedFragment(String text, float score) {
		this.text = text;
		this.score = score;
	}
}
