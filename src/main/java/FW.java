import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener
{
	public static FW fw;
	public static List L;
	public static TextBox TB;
	public static Displayable CD;
	public static Command LC;

	public void startApp() {
		// On resume the program goes on where it was.
		if(fw==this) return;
		fw=this;
		M.T=new M();
		M.I=Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G=M.I.getGraphics();
		Display.getDisplay(this).setCurrent(M.T);
		new Thread(M.T).start();
	}

	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public synchronized void commandAction(Command c, Displayable d) {
		LC=c;
	}
}
