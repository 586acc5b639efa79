/*
 * Exposes Lucene's classic multi-field parser through IQueryParser. Each bare term is searched
 * across all the given fields, with optional per-field boosts.
 */
package com.e1c.lucene.search;

import com.e1c.lucene.query.IQueryParser;

import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;

public class ManyFieldQueryParser extends MultiFieldQueryParser implements IQueryParser {

	public ManyFieldQueryParser(String[] fields, Analyzer analyzer, Map<String, Float> boosts) {
		super(fields, analyzer, boosts);
	}
}
