/*
 * Boots the program once with no window, then its tests run in name order on shared state, each
 * starting from the screen the previous one left. await polls the current screen every 100 ms for
 * about ten seconds until a new one with the wanted title shows, and press sends a command
 * straight to the MIDlet's listener.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the program once in MicroEmulator with no window and walks its jobs in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FWTest
{
	static Displayable splash;

	@BeforeClass
	public static void start() throws InterruptedException {
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "FW"});
		// With no title or old screen the first screen shown passes, which is the logo canvas.
		splash=await(null, null);
	}

	static Displayable screen() {
		return Display.getDisplay(FW.fw).getCurrent();
	}

	static Displayable await(String title, Displayable old) throws InterruptedException {
		for(int n=0; n<100; n++)
		{
			Displayable d=screen();
			if(d!=old && d!=null && (title==null || title.equals(d.getTitle()))) return d;
			Thread.sleep(100);
		}
		fail("no screen \""+title+"\"; shown: "+screen());
		return null;
	}

	static void press(Command c) {
		FW.fw.commandAction(c, screen());
	}

	@Test
	public void t1Splash() {
		assertSame(MainCanvas.canvas, splash);
	}

	@Test
	public void t2Menu() throws Exception {
		List l=(List)await("Menu", null);
		assertEquals(1, l.size());
		assertEquals("Text box", l.getString(0));
	}

	@Test
	public void t3TextBox() throws Exception {
		// SELECT_COMMAND is not the choose object the worker waits for, so the menu stays.
		press(List.SELECT_COMMAND);
		Thread.sleep(300);
		assertSame(FW.menu, screen());
		press(MainCanvas.choose);
		TextBox tb=(TextBox)await("Text box", FW.menu);
		assertEquals(2000, tb.getMaxSize());
		// The back wait ignores this press, and startApp returns early on resume, so the text box
		// stays.
		press(MainCanvas.choose);
		MIDletBridge.getMIDletAccess(FW.fw).pauseApp();
		MIDletBridge.getMIDletAccess(FW.fw).startApp();
		Thread.sleep(300);
		assertSame(tb, screen());
	}

	@Test
	public void t4Back() throws Exception {
		List old=FW.menu;
		press(MainCanvas.back);
		// A new menu list is built on each pass, so old excludes the stale one.
		Displayable menu=await("Menu", old);
		press(MainCanvas.choose);
		await("Text box", menu);
		press(MainCanvas.back);
		await("Menu", menu);
	}

	@Test
	public void t5Exit() throws Exception {
		press(MainCanvas.exit);
		// Destroying clears the context, polled for up to five seconds.
		for(int n=0; n<50 && MIDletBridge.getMIDletContext(FW.fw)!=null; n++) Thread.sleep(100);
		assertNull(MIDletBridge.getMIDletContext(FW.fw));
	}

	@Test
	public void t6Keys() {
		MainCanvas.canvas.keyPressed(53);
		assertEquals(53, MainCanvas.lastKey);
		assertEquals(53, MainCanvas.heldKey);
		MainCanvas.canvas.keyReleased(53);
		assertEquals(53, MainCanvas.lastKey);
		assertEquals(0, MainCanvas.heldKey);
	}
}
