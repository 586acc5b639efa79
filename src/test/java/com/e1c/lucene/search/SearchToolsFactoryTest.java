/*
 * Tests the factory's query parser, paging collectors and fragment finder against an in-memory
 * index of two identical documents. The test class itself acts as the IDocRef and always points at
 * document 0.
 */
package com.e1c.lucene.search;

import static org.junit.Assert.assertEquals;

import com.e1c.lucene.query.IQueryParser;
import com.e1c.lucene.text.*;

import java.util.Collections;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.*;
import org.apache.lucene.index.*;
import org.apache.lucene.search.*;
import org.apache.lucene.store.RAMDirectory;
import org.junit.Test;

public class SearchToolsFactoryTest implements IDocRef {

	StandardAnalyzer analyzer = new StandardAnalyzer();
	SearchToolsFactory factory = new SearchToolsFactory(new SearchEngineConfig());
	FragmentConfig fragCfg = new FragmentConfig();
	IQueryParser parser;
	IndexReader reader;

	public SearchToolsFactoryTest() throws Exception {
		factory.cfg.textFields = new String[] { "title", "body" };
		fragCfg.fieldName = "body";
		parser = factory.createQueryParser(analyzer);
		IndexWriter writer = new IndexWriter(new RAMDirectory(), new IndexWriterConfig(analyzer));
		// Two copies of the same body score equally, so paging can only be checked by document
		// identity.
		writer.addDocuments(Collections.nCopies(2, Collections.singleton(new TextField("body", "red & <fox>\ndog", Field.Store.YES))));
		// A near-real-time reader on the writer sees the documents without a commit.
		reader = DirectoryReader.open(writer);
	}

	public IndexReader getReader() {
		return reader;
	}

	public int docNum() {
		return 0;
	}

	@Test
	public void parsesAndPages() throws Exception {
		Query query = parser.parse("*ed fox");
		// Each term expands over title and body, and both terms are required; the leading wildcard
		// "*ed" must also parse.
		assertEquals("+(title:*ed body:*ed) +(title:fox body:fox)", query.toString());
		IndexSearcher searcher = new IndexSearcher(reader);
		TopDocsCollector<ScoreDoc> collector = factory.createTopDocsCollector(1, 1);
		searcher.search(query, collector);
		ScoreDoc[] hits = collector.topDocs().scoreDocs;
		collector = factory.createTopDocsCollector(0, 2, hits[0]);
		searcher.search(query, collector);
		// Searching after hits[0] must return hits[1] first, so the second page continues where
		// the first stopped.
		assertEquals(hits[1].doc, collector.topDocs().scoreDocs[0].doc);
	}

	@Test
	public void findsBestFragment() throws Exception {
		Query query = parser.parse("red");
		// The expected text traces the encoder: "&" and angle brackets are escaped, the line feed
		// becomes <br>, and the match is wrapped in <b> tags.
		assertEquals("<b>red</b> &amp; &lt;fox&gt;<br>dog", factory.createBestTextFragment(query, analyzer, fragCfg).findFragments(this, query)[0].text);
	}

	@Test
	public void scoresSnippet() throws Exception {
		TextFragmentFinderEx finder = new TextFragmentFinderEx(fragCfg, analyzer, factory.createEncoder(fragCfg));
		// Only "red" of the two terms occurs in body, and the expected score is 0.5.
		assertEquals(0.5f, finder.findFragments(this, parser.parse("red cat"))[0].score, 0);
		// A query on title alone, which this document lacks, still yields one fragment, scored 0.
		assertEquals(0f, finder.findFragments(this, new TermQuery(new Term("title", "red")))[0].score, 0);
	}
}
