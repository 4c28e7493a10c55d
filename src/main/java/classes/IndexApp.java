package classes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The index builder: reads the documents of a corpus folder (001.txt, 002.txt,
 * ...), builds the InvertedIndex over them and writes it into the same folder
 * as inverted_index.ser, which InvertedIndex.getInstance(String) reads back,
 * and as the JSON-like text inverted_index.json.
 * 
 * The stopword list is loaded from STOPWORD_FILE_ON_WEB, as for a query.
 */
public class IndexApp
implements CSC575Constants
{

	/**
	 * Builds and writes the index.
	 * 
	 * @param args The corpus folder (corpus when none is given)
	 * @throws IOException when a document can't be read or the index can't be written
	 */
	public static void main(String[] args) throws IOException
	{
		// A relative path, so the default is the corpus folder under the working directory.
		File folder = new File(args.length > 0 ? args[0] : "corpus");
		InvertedIndex index = buildIndex(folder);
		index.writeIndexAsObject(new File(folder, "inverted_index.ser").getPath());
		index.writeIndexAsJSON(new File(folder, "inverted_index.json").getPath());
		System.out.println("Indexed " + index.getDocumentCount() + " documents, "
				+ index.getTokens().size() + " terms, in " + folder);
	}//end main(String[] args)

	/**
	 * Fills the index with every document of the folder: the text after the
	 * header line goes through the same steps as a query (Stopword, then
	 * Stemmer), then each term gets its idf, log(N / df), and each document
	 * the length of its vector of idf x count.
	 * 
	 * @param folder The corpus folder
	 * @return The index
	 * @throws IOException when a document can't be read
	 */
	public static InvertedIndex buildIndex(File folder) throws IOException
	{
		InvertedIndex index = InvertedIndex.getInstance();
		// Only names of exactly three digits and .txt are taken. listFiles gives null when the
		// folder is missing or not a directory.
		File[] files = folder.listFiles((dir, name) -> name.matches("\\d{3}\\.txt"));
		if (files == null) throw new IOException("No corpus folder: " + folder);
		// Three-digit names sort in number order, so each term's occurrences are kept in ascending
		// document number.
		Arrays.sort(files);
		for (File file : files)
		{
			// The first three characters give the number: 007.txt is document 7.
			DocumentReference docRef =
					new DocumentReference(Integer.parseInt(file.getName().substring(0, 3)));
			index.getAllDocuments().add(docRef);
			// Reads as UTF-8. A byte sequence that is not valid UTF-8 throws an IOException and
			// stops the whole build.
			List<String> lines = Files.readAllLines(file.toPath());
			// Line 1 is the header. Words are split at every other character than a letter or
			// digit, so that no punctuation keeps a stopword from being dropped.
			String text = String.join(" ", lines.subList(Math.min(1, lines.size()), lines.size()));
			String terms = Stemmer.stem(Stopword.removeStopwords(text.replaceAll("[^A-Za-z0-9]+", " ")));
			StringTokenizer tokens = new StringTokenizer(terms, " ");
			while (tokens.hasMoreTokens())
			{
				Token token = new Token(tokens.nextToken());
				if (!index.containsKey(token)) index.put(token, new TokenInfo());
				TokenInfo info = index.getTokenInfo(token);
				// Documents are read one at a time, so this document's occurrence, if any, is the last.
				int last = info.occList.size() - 1;
				// This compares references, and each file gets a DocumentReference of its own.
				if (last < 0 || info.occList.get(last).getDocumentReference() != docRef)
				{
					// Starts at 0 so that the increment below counts this first occurrence as 1.
					info.addTokenOccurrence(new TokenOccurrence(docRef, 0));
					last += 1;
				}
				info.occList.get(last).incrementCount();
			}//end while()
		}//end for()

		int documentCount = index.getAllDocuments().size();
		HashMap<DocumentReference, Double> squares = new HashMap<DocumentReference, Double>();
		for (Token token : index.getTokens())
		{
			TokenInfo info = index.getTokenInfo(token);
			// Every token has at least one occurrence, so this never divides by zero. With 8
			// documents, df 3 gives ln(8/3), about 0.98, and a term in all 8 gets 0.
			double idf = Math.log((double) documentCount / info.getNumberOfDocuments());
			info.setIDF(idf);
			for (TokenOccurrence occ : info.getOccListAsArray())
			{
				// Adds (idf x count)^2 to the document's sum. A count of 3 at idf ln(8/3) adds 9
				// (ln 8/3)^2.
				squares.merge(occ.getDocumentReference(), Math.pow(idf * occ.getCount(), 2), Double::sum);
			}//end for()
		}//end for()
		for (DocumentReference docRef : index.getAllDocuments())
		{
			// A document with no indexed terms, being empty or all stopwords, gets length 0.
			docRef.setLength(Math.sqrt(squares.getOrDefault(docRef, 0.0)));
		}//end for()
		index.setDocumentCount(documentCount);
		return index;
	}//end buildIndex(File folder)

}// end class
