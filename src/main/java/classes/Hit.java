package classes;

/**
 * This class represents a retrieved document number
 * together with its relevance score.
 */

public class Hit
implements Comparable<Hit>
{

	private int document = 0;
	private double score = 0;
	
	public Hit(int document, double score)
	{
		this.document = document;
		this.score = score;
	}//end constructor
	
	public double getScore()
	{
		return this.score;
	}
	
	public int getDocument()
	{
		return this.document;
	}

	public String toString()
	{
		return "Document: " + this.document + ", Score: " + this.score;
	}

	// Implements method required by Comparable interface (highest score first)

	public int compareTo(Hit that)
	{
		return Double.compare(that.score, this.score);
	}
	
}// end class
