/*
 * Panel of three labelled sliders in a 4 by 2 grid. Each slider change writes the slider's value
 * into the matching SkyPanel field and repaints it. SkyPanel turns those integers into latitude,
 * day and time offsets.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SkyControls extends JPanel implements ChangeListener {
	SkyPanel target;

	public SkyControls (SkyPanel target) {
		this.target = target;
      setLayout(new GridLayout(4, 2));
		setBackground(Color.white);
		setForeground(Color.black);
      JSlider sblat;
      // Latitude is in half-degree steps, so 37.43 gives 74, and -180..180 spans ±90 degrees.
      add(sblat = new JSlider(-180,180,(int)(2.0*target.place.lat)));
      sblat.addChangeListener(this);
      sblat.setBackground(Color.white);
      JLabel llat;
		add(llat = new JLabel("Latitude"));
		llat.setForeground(Color.black);
      JSlider sbdate;
		add(sbdate = new JSlider(-183,183,0));
		sbdate.addChangeListener(this);
		sbdate.setBackground(Color.white);
      JLabel ldate;
      add(ldate = new JLabel("Day offset"));
      ldate.setForeground(Color.black);
      JSlider sbtime;
		// SkyPanel divides this by 240 days, so each step is 6 minutes and 120 is 12 hours.
		add(sbtime = new JSlider(-120,120,0));
		sbtime.addChangeListener(this);
		sbtime.setBackground(Color.white);
      JLabel ltime;
		add(ltime = new JLabel("Time offset"));
		ltime.setForeground(Color.black);
	}

	/**
	 * Paints only a white background over its bounds.
	 */
	public void paintComponent(Graphics g) {
		Rectangle r = getBounds();
		g.setColor(Color.white);
		g.fillRect(0, 0, r.width, r.height);
	}

	public void stateChanged(ChangeEvent e) {
      // sliders are told apart by their maximum value
      int ident = ((JSlider)e.getSource()).getMaximum(), val;
      val = ((JSlider)e.getSource()).getValue();
      if(ident == 180) target.sblat = val;
      if(ident == 183) target.sbdate = val;
      if(ident == 120) target.sbtime = val;
      target.repaint();
	}
}
