/*
 * Ranks documents for a query by a cosine-style tf-idf score. The query is stripped of stopwords
 * and stemmed, and each remaining term found in the index adds to the score of every document it
 * occurs in. The sums are then normalized by query and document lengths and sorted highest first.
 */
package classes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.StringTokenizer;

public class MyHelperMethods
{

	/**
	 * Format for writing values of weights, IDFs, etc.
	 */
	public static final DecimalFormat TWO_DIGITS = new DecimalFormat("0.00");

	public static Hit[] processQuery(InvertedIndex index, String query)
	{
		ArrayList<DocumentReference> allDocuments = index.getAllDocuments();
		String noStopWords = Stopword.removeStopwords(query);
		System.out.println("No stop words : " + noStopWords);
		String stemmed = Stemmer.stem(noStopWords);
		System.out.println("Stemmed       : " + stemmed);
		HashMap<Integer, Double> hits = new HashMap<Integer, Double>();
		StringTokenizer terms = new StringTokenizer(stemmed, " ");
		double queryLength = 0.0;
		while(terms.hasMoreTokens())
		{
			String term = terms.nextToken();
			TokenInfo info = index.getTokenInfo(term);
			if (info != null)
			{
				double idf = info.getIDF();
				// Query frequency always 1
				int queryCount = 1;
				// Each query term counts once, so its weight equals its idf; a term repeated in
				// the query is processed again and adds again.
				double weight = idf * queryCount;
				queryLength += Math.pow(weight, 2);
				TokenOccurrence[] occs = info.getOccListAsArray();
				for (int j = 0; j < occs.length; j++)
				{
					TokenOccurrence occ = occs[j];
					DocumentReference occDocument = occ.getDocumentReference();
					int count = occ.getCount();
					int documentNumber = occDocument.getDocumentNumber();
					Integer documentNumberAsObject = new Integer(documentNumber);
					if (!hits.containsKey(documentNumberAsObject))
					{
						hits.put(documentNumberAsObject, new Double(0.0));
					}
					double score = hits.get(documentNumberAsObject).doubleValue();
					// Adds the query weight times the document weight idf*count; for example, idf
					// 2 and count 3 add 2*2*3 = 12.
					score += weight * idf * count;
					hits.put(documentNumberAsObject, new Double(score));
				}//end for()
			}
		}//end while()
		queryLength = Math.sqrt(queryLength);
		// The array is sized to the number of distinct documents matched, which is zero when no
		// query term is in the index.
		Hit[] hitArray = new Hit[hits.size()];
		int hitIndex = 0;
		for (Integer document : hits.keySet())
		{
			double score = hits.get(document).doubleValue();
			double docLength = 0.0;
			for(int j = 0; j < allDocuments.size(); j++)
			{
				DocumentReference docRef = allDocuments.get(j);
				if (docRef.getDocumentNumber() == document.intValue())
				{
					docLength = docRef.getLength();
					break;
				}
			}//end for()
			// Continuing the example with that single term, queryLength is sqrt(2*2) = 2, so a
			// document of length 10 scores 12 / (2*10) = 0.6.
			score = score / (queryLength * docLength);
			hitArray[hitIndex] = new Hit(document, score);
			hitIndex += 1;
		}//end for()
		// Hit.compareTo orders hits by descending score.
		Arrays.sort(hitArray);
		System.out.print("Hits          : ");
		for(hitIndex = 0; hitIndex < hitArray.length; hitIndex++)
		{
			Hit hit = hitArray[hitIndex];
			System.out.print("["
					+ hit.getDocument()
					+ "," + TWO_DIGITS.format(hit.getScore())
					+ "] ");
		}//end for()
		System.out.println();
		return hitArray;
	}

}// end class
