/*
 * Applet that builds a Place from its parameters each time start runs, then a SkyPanel for it and
 * SkyControls bound to that panel. It also starts one "Clock" thread if none is running. That
 * thread repaints the panel every minute for as long as clockThread still refers to it. stop
 * clears the field, so the loop ends after its current sleep.
 */
import java.awt.BorderLayout;

import javax.swing.JApplet;

public class SkyApplet extends JApplet implements Runnable {
	SkyPanel panel;
   SkyControls controls;
   Place place;
    
	/**
	 * volatile so the clock thread sees the null written by stop.
	 */
	private volatile Thread clockThread = null;
	    
	public void start() {
      place = new Place();
      place.ParamParse(getParameter("lat"), getParameter("longit"), getParameter("place"));
      getContentPane().removeAll(); // the panel and controls of an earlier start
      getContentPane().setLayout(new BorderLayout());
      panel=new SkyPanel(place);
      controls = new SkyControls(panel);
      getContentPane().add("Center", panel);
      getContentPane().add("South", controls);
      getContentPane().validate(); // lays them out where the applet already shows
      if (clockThread == null) {
         clockThread = new Thread(this, "Clock");
         clockThread.start();
      }
	}
    
	public void run() {
		Thread myThread = Thread.currentThread(); 
		// A later start creates a fresh thread only after stop has nulled this field.
		while (clockThread == myThread) {
			panel.repaint();
			try { Thread.sleep(60000); }
			catch (InterruptedException e) { } 		
		}
	}
    
	public void stop() {
		clockThread = null;
	}

	public void destroy() {
      getContentPane().remove(panel);
      getContentPane().remove(controls);
	}
    
	public String getAppletInfo() {
		return "SkyApplet by Sample Author";
	}
}
