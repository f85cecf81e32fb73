/*
 * Starts the program once: builds the canvas with a screen-sized off-screen image and graphics,
 * shows it, and runs it on a new thread, while presses from every screen land in lastCommand for
 * that thread to poll.
 */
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
	public static List menu;
	public static TextBox textBox;
	public static Displayable current;
	public static Command lastCommand;

	public void startApp() {
		// On resume the program goes on where it was.
		if(fw==this) return;
		fw=this;
		MainCanvas.canvas=new MainCanvas();
		MainCanvas.buffer=Image.createImage(MainCanvas.canvas.getWidth(), MainCanvas.canvas.getHeight());
		MainCanvas.graphics=MainCanvas.buffer.getGraphics();
		Display.getDisplay(this).setCurrent(MainCanvas.canvas);
		new Thread(MainCanvas.canvas).start();
	}

	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public synchronized void commandAction(Command c, Displayable d) {
		// Runs under this MIDlet's lock, which the polling thread also holds, and a press not yet
		// taken is overwritten.
		lastCommand=c;
	}
}
