/*
 * Declares an empty type with no state or behaviour.
 */
package com.e1c.fts.text;

public class TextSentenceFragment {
}
