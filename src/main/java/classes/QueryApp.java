package classes;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The main program for this GUI-based application
 * consists of this main() method and the constructor.
 * 
 * A JFrame is built and a QueryGUI panel is added to its
 * content pane. A WindowAdapter is used to listen for and
 * respond to the close window event.
 * 
 * The query work is done by the QueryGUI class. 
 *
 */
public class QueryApp
extends JFrame
implements CSC575Constants
{

	/**
	 * Serialization version
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Creates the frame, then sets its close operation, location
	 * and size and makes it visible.
	 * 
	 * @param args Program arguments (none)
	 */

	public static void main(String[] args)
	{
		QueryApp me = new QueryApp();
		// Closing the frame exits the JVM, which is also done by the window listener added in the
		// constructor.
		me.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		me.setLocation( 100, 50 );
		me.setSize(800, 580);
		me.setVisible(true);
	}//end main(String[] args)

	public QueryApp()
	{
		super(TITLE);

		addWindowListener
		(
				new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						// Hides and releases the frame before exiting so the window disappears at
						// once.
						setVisible(false);
						dispose();
						System.exit(0);
					}//windowClosing()
				}//class WindowAdapter
		);//addWindowListener()
	
		// Set up the content pane ....
		
		Container content = getContentPane();
		content.setBackground(COLOR_BACKGROUND);
		content.setLayout(new FlowLayout(FlowLayout.CENTER));

		// ... and here, we add the screen to the content pane.
		
		content.add(new QueryGUI(this));
		
		// Final touches, then make it visible.
		
		pack();
		setVisible(true);

	}// end constructor

}// end class
