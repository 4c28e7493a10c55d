package classes;

import java.io.Serializable;

/**
 * A term of the inverted index, the key under which its TokenInfo is kept.
 * Two tokens holding the same text are equal, so a new Token built from a
 * term finds that term's entry.
 */
public class Token
implements CSC575Constants, Serializable
{

	public static final long serialVersionUID = -1;

	/**
	 * A null text makes equals and hashCode throw NullPointerException.
	 */
	private String token;

	public Token(String token)
	{
		this.token = token;
	}//end constructor

	public String getToken()
	{
		return this.token;
	}

	public String toString()
	{
		return APOST + "token" + APOST + COLON + APOST + token + APOST;
	}

	public boolean equals(Object other)
	{
		// Equal only to another Token, never to a String of the same text.
		return (other instanceof Token) && token.equals(((Token) other).token);
	}

	public int hashCode()
	{
		return token.hashCode();
	}

}// end class
