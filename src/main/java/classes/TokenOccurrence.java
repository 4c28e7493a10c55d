package classes;

import java.io.Serializable;

/**
 * 
 * TokenOccurrence is an object which houses a reference to the document in
 * which the token was found and the number of times the token occurred in that
 * document.
 * 
 */
public class TokenOccurrence implements CSC575Constants, Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	public static final long serialVersionUID = -1;

	private DocumentReference docRef = null;
	/**
	 * declare private variables
	 */
	private int count = 0;

	/**
	 * TokenOccurrence constructor
	 * 
	 * @param <docRef>
	 *            document reference where the token occurred
	 * @param <count>
	 *            number of times the token occurred in the specified document
	 */
	public TokenOccurrence(DocumentReference docRef, int count) {
		super();
		// Both setters are private, so the document reference is fixed after construction and the
		// count changes only through incrementCount.
		setDocumentReference(docRef);
		setCount(count);
	}

	/**
	 * Allows access to the document reference information for the document in
	 * which the token occurred.
	 * 
	 * @return document reference where the token occurred.
	 */
	public DocumentReference getDocumentReference() {
		return docRef;
	}

	/**
	 * Allows access to set the document reference information for the document
	 * in which the token occurred.
	 * 
	 * @param docRef
	 *            document reference where the token occurred.
	 */
	private void setDocumentReference(DocumentReference docRef) {
		this.docRef = docRef;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("'").append("docRef").append("'");
		// docRef is dereferenced here, so toString throws NullPointerException if the constructor
		// was given a null document reference; nothing in this class rejects null.
		sb.append(":").append(docRef.toString()).append(",");
		sb.append("'").append("count").append("'");
		sb.append(":").append(getCount());
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Allows access to the number of times the token occurred for this document.
	 * 
	 * @return count of the number of times the token occurred
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Allows access to set the number of times the token occurred for this
	 * document.
	 * 
	 * @param count
	 *            number of times the token occurred
	 */
	private void setCount(int count) {
		this.count = count;
	}

	/**
	 * Increments <count>
	 */
	public void incrementCount() {
		// Count is a plain int with no range check, so at Integer.MAX_VALUE the increment wraps to
		// a negative value; it is also not synchronized, so concurrent increments can be lost.
		setCount(this.getCount() + 1);
	}
}
