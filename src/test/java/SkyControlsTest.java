/*
 * Checks that each of the three sliders SkyControls builds for a panel writes its value straight
 * into one panel field.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSlider;

import org.junit.Test;

public class SkyControlsTest {

   @Test
   public void each_slider_sets_its_panel_field() {
      Place place = new Place();
      place.ParamParse("51.5", "-0.12", "London");
      SkyPanel panel = new SkyPanel(place);
      List<JSlider> sliders = new ArrayList<>();
      for (Component c : new SkyControls(panel).getComponents())
         if (c instanceof JSlider) sliders.add((JSlider)c);
      assertEquals(3, sliders.size());
      // The panel starts where the latitude slider stands: 103 half-degrees.
      assertEquals(sliders.get(0).getValue(), panel.sblat);

      // setValue fires the slider's change events on this thread, so the fields can be checked at
      // once; each value must lie in its slider's range or be clamped.
      sliders.get(0).setValue(-40);
      sliders.get(1).setValue(100);
      sliders.get(2).setValue(-60);
      assertEquals(-40, panel.sblat);
      assertEquals(100, panel.sbdate);
      assertEquals(-60, panel.sbtime);
   }
}
