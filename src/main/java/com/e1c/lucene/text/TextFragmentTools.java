/*
 * Bundles a fragment config, an encoder and a sentence fragment object. It only stores them in
 * final fields.
 */
package com.e1c.lucene.text;

import com.e1c.fts.text.TextSentenceFragment;

import org.apache.lucene.search.highlight.Encoder;

public class TextFragmentTools {

	protected final FragmentConfig fragCfg;
	protected final Encoder encoder;
	protected final TextSentenceFragment textSentenceFragment;

	public TextFragmentTools(FragmentConfig fragCfg, Encoder encoder, TextSentenceFragment textSentenceFragment) {
		this.fragCfg = fragCfg;
		this.encoder = encoder;
		this.textSentenceFragment = textSentenceFragment;
	}
}
