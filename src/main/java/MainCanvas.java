/*
 * Shows a logo image for about two seconds, then loops forever between a menu list and a text box.
 * All drawing goes into buffer through graphics, and paint copies that image to the screen.
 * Commands are not handled by callbacks here: the run thread polls FW.lastCommand every 100 ms and
 * clears it after each read. The menu is rebuilt on every pass of the outer loop, so each pass
 * starts from a fresh list with fresh Ok and Exit commands.
 */
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable
{
	public static Random RNG;
	public static Image buffer;
	public static MainCanvas canvas;
	public static Graphics graphics;
	public static int lastKey;
	public static int heldKey;
	
	public static int counters[];
	public static int textBoxItem;
	
	public static Command choose;
	public static Command back;
	public static Command exit;
	public static Command clicked;
	
	public static String lis[];
	public static int koord[];
	public static int key;
	public static int i;
	
	public MainCanvas(){
		super(false);
		setFullScreenMode(true);
	}

    
    public void paint(Graphics gr)
    {
    	
    	// Only the finished buffer is shown, so callers draw into buffer first and then call
    	// repaint and serviceRepaints.
    	gr.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }



	public void run() {
		try{
			runProgram();
		}catch(Exception ex){}
	} //run     
	
	public void keyPressed(int keyCode) {
		lastKey=keyCode;
		heldKey=keyCode;
	}

	/**
	 * heldKey marks a held key; lastKey keeps the last one.
	 */
	public void keyReleased(int keyCode) { heldKey=0;}
	
	public static void runProgram()throws Exception 
	{
		RNG = new Random();
		counters = new int[25];
		lastKey=0;
		heldKey=0;
		
		textBoxItem=0;
		choose = new Command("",Command.SCREEN,1);
		back = new Command("",Command.SCREEN,1);
		exit = new Command("",Command.SCREEN,1);
		clicked = new Command("",Command.SCREEN,1);
		lis=new String[11];
		counters[0]=0;
		// counters[0] runs 0 to 10, filling all 11 slots of lis.
		do
		{
			lis[counters[0]] = "";
			counters[0]++;
		}while(counters[0]<=10);
		koord=new int[11]; key=0; i=0;
		// graphics and canvas must be set before runProgram runs.
		graphics.drawImage(Image.createImage("/logo.png"), 0, 0,
				Graphics.TOP | Graphics.LEFT);
		
			canvas.repaint();
			canvas.serviceRepaints();
		
		// Keeps the logo on screen for 2050 ms before the menu replaces it.
		Thread.sleep(2050);
		
	    while(true)
		{
	    	FW.menu=new List("Menu", List.IMPLICIT);
			Display.getDisplay(FW.fw).setCurrent(FW.menu);
			FW.current=FW.menu;
			FW.current.setCommandListener(FW.fw);
	    	textBoxItem=FW.menu.append("Text box",Image.createImage("/txt.png"));
	    	
	    	choose=new Command("Ok",Command.OK,1);
			FW.current.addCommand(choose);
			exit=new Command("Exit",Command.EXIT,2);
			FW.current.addCommand(exit);
			canvas.repaint();
			canvas.serviceRepaints();
			do
			{
				Thread.sleep(100);
				// Reading and clearing under the same lock means each command is seen once, so an
				// earlier press cannot be taken again.
				synchronized(FW.fw)
				{
					clicked=FW.lastCommand;
					FW.lastCommand=null;
				}
				if(clicked==exit)
	    		{
	    				FW.fw.destroyApp(true);
	    				// blocks this thread for good once the app is destroyed
		    			Thread.currentThread().join();
		    			Thread.sleep(1000);		    			
		    	}
				
				}while(clicked !=choose);
			// If the selected index is not the text box entry, the current screen stays the menu
			// and Back is added to the menu instead.
			if(FW.menu.getSelectedIndex()==textBoxItem)
			{
				// Starts empty, accepts any input and holds at most 2000 characters.
				FW.textBox=new TextBox("Text box","",2000,TextField.ANY);
				Display.getDisplay(FW.fw).setCurrent(FW.textBox);
				FW.current=FW.textBox;
				FW.current.setCommandListener(FW.fw);
			}
			back=new Command("<Back",Command.BACK,1);
			FW.current.addCommand(back);
			canvas.repaint();
			canvas.serviceRepaints();
			// Drops any command still pending, so only a Back pressed after this point ends the
			// wait.
			clicked=FW.lastCommand;
			FW.lastCommand=null;
			do
			{
				Thread.sleep(100);
				synchronized(FW.fw)
				{
					clicked=FW.lastCommand;
					FW.lastCommand=null;
				}
			}while(clicked !=back);
			
		}
}//runProgram

}//MainCanvas
