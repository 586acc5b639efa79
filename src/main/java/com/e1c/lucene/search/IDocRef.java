/*
 * Identifies one document as an index reader plus its document number.
 */
package com.e1c.lucene.search;

import org.apache.lucene.index.IndexReader;

public interface IDocRef {

	IndexReader getReader();

	int docNum();
}
