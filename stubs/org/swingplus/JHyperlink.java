/*
 * Stand-in for the third-party Swing link label org.swingplus.JHyperlink, which no
 * package registry serves. Written from its callers in QueryGUI alone: a label shown
 * as a link that opens its URL in the desktop's browser when clicked, and prints the
 * URL on the console where the desktop has no browser.
 */
package org.swingplus;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

public class JHyperlink
extends JLabel
{

	public static final long serialVersionUID = 1L;

	public JHyperlink(String text, final String url)
	{
		super("<html><a href=\"" + url + "\">" + text + "</a></html>");
		setToolTipText(url);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener
		(
			new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					try
					{
						if (Desktop.isDesktopSupported()
								&& Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
						{
							Desktop.getDesktop().browse(new URI(url));
							return;
						}
					}
					catch (Exception ex)
					{
						System.out.println(ex);
					}
					System.out.println(url);
				}//end mouseClicked()
			}//class MouseAdapter
		);//addMouseListener()
	}//end constructor

}// end class
