/*
 * Abstracts turning a user query string into a Lucene Query.
 */
package com.e1c.lucene.query;

import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.Query;

public interface IQueryParser {

	Query parse(String query) throws ParseException;
}
