/*
 * Maps each Token to its TokenInfo and keeps the list of DocumentReferences as one shared instance
 * that the query code reads. The instance is either created empty or, on the first call of
 * getInstance(String), deserialized from a URL; once it is set, later calls return it unchanged
 * and ignore their argument. The index can be written back out as a Java-serialized file or as a
 * bracketed text dump built by toString.
 */
package classes;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class InvertedIndex
implements CSC575Constants, Serializable
{

	/**
	 * The serialized index read by getInstance(String) must carry this same value, or
	 * deserialization fails.
	 */
	public static final long serialVersionUID = -1;

	/**
	 * Because this field is static, the shared instance is not part of the serialized form.
	 */
	private static InvertedIndex me = null;
	
	HashMap<Token, TokenInfo> h = null;
	ArrayList<DocumentReference> d = null;

	int documentCount = 0;
	
	private InvertedIndex()
	{
		h = new HashMap<Token, TokenInfo>();
		d = new ArrayList<DocumentReference>();
	}
	
	public static InvertedIndex getInstance()
	{
		if (me == null) me = new InvertedIndex();
		return me;
	}
	
	public static InvertedIndex getInstance(String filepath)
			throws IOException
	{
		if (me == null)
		{
			System.out.println("Attempt to read index from: " + filepath);
			URL url = null;
			InputStream is = null;
			InputStream buffer = null;
			try
			{
				url = new URL(filepath);
				URLConnection connection = url.openConnection();
				connection.setDoInput(true);
				is = connection.getInputStream();
				buffer = new BufferedInputStream(is);
				ObjectInputStream ois = new ObjectInputStream (buffer);
				// The filter admits classes from this package, java.lang and java.util, and
				// rejects every other class in the stream.
				ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
						"classes.*;java.lang.*;java.util.*;!*"));
				// An IOException from the connection or the stream is not caught here and reaches
				// the caller, while a missing class ends the program.
				me = (InvertedIndex) ois.readObject();
			}
			catch (ClassNotFoundException cnfe)
			{
				System.out.println("Error reading serialized file " + filepath);
				System.out.println(cnfe);
				System.out.println(cnfe.getCause());
				cnfe.printStackTrace();
				System.exit(1);
			}
			finally
			{
				// The buffer and object stream hold nothing of their own beyond the connection stream.
				if (is != null) is.close();
			}
		}//end if
		return me;
	}//end getInstance(String filename)
	
	/**
	 * Scans every token and compares the text ignoring case, so lookup time grows with vocabulary
	 * size; returns the first match found, or null when the term is absent.
	 */
	public TokenInfo getTokenInfo(String tokenAsString)
	{
		Set<Token> tokens = getTokens();
		Iterator<Token> itr = tokens.iterator();
		while (itr.hasNext())
		{
			Token t = itr.next();
			if (t.getToken().equalsIgnoreCase(tokenAsString))
			{
				return getTokenInfo(t);
			}
		}//end while()
		return null;
	}

	public Set<Token> getTokens()
	{
		return h.keySet();
	}
	
	public ArrayList<DocumentReference> getAllDocuments()
	{
		return d;
	}
	
	public TokenInfo getTokenInfo(Token token)
	{
		return h.get(token);
	}
	
	public void put(Token token, TokenInfo tokenInfo)
	{
		h.put(token, tokenInfo);
	}
	
	public boolean containsKey(Token token)
	{
		return h.containsKey(token);
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		// Keys are quoted with apostrophes; each entry becomes a brace block holding the token and
		// its occurrence list, with commas only between entries.
		sb.append(OPEN_BRACE + "\n"
				+ APOST + "documentCount" + APOST + COLON
				+ documentCount + COMMA + "\n"
				+ APOST + "index" + APOST + COLON + "\n"
				+ OPEN_BRACKET + "\n");
		Set<Token> tokens = h.keySet();
		Iterator<Token> itr = tokens.iterator();
		while(itr.hasNext())
		{
			sb.append(OPEN_BRACE + "\n");
			Token token = itr.next();
			sb.append(token.toString() + COMMA + "\n");
			TokenInfo tokenInfo = h.get(token);
			sb.append(tokenInfo.toString());
			sb.append("\n" + CLOSE_BRACE);
			if (itr.hasNext()) sb.append(COMMA);
			sb.append("\n");
		}//end while()
		sb.append(CLOSE_BRACKET + "\n" + CLOSE_BRACE);
		return sb.toString();
	}

	public void writeIndexAsObject(String filepath) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(filepath);
		try
		{
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			// Closing the object stream flushes the buffered serialized bytes before the file
			// stream is closed in finally.
			oos.close();	
		}
		finally
		{
			fos.close();
		}
	}//end writeIndexAsObject(String filepath)

	public void writeIndexAsJSON(String filepath) throws IOException
	{
		File outputFile = new File(filepath);
		FileOutputStream
		fos = new FileOutputStream(outputFile); 
		try
		{
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			BufferedWriter bw = new BufferedWriter(osw);
			bw.write(this.toString());
			bw.close();
			osw.close();
		}
		finally
		{
			fos.close();
		}
		
	}//end writeIndexAsJSON(String filepath)

	/**
	 * @return the documentCount
	 */
	public int getDocumentCount() {
		return documentCount;
	}

	/**
	 * @param documentCount the documentCount to set
	 */
	public void setDocumentCount(int documentCount) {
		this.documentCount = documentCount;
	}
	
}// end class
