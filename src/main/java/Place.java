/**
 * Holds the observer's name, latitude in degrees and longitude in hours. ParamParse keeps each
 * default when its parameter is null, unparsable or out of range.
 */
class Place {
   String name="Stanford, CA";
   double longit=8.144;
   double lat=37.43;

   public Place() {

   }

   public void ParamParse(String latp, String longp, String placep) {
      double td=0.;
      if(latp != null) {
         try {
            td=Double.parseDouble(latp);
            if(Math.abs(td)<=90.0) lat=td;
         }
         catch ( NumberFormatException e) {}
      }
      if(longp != null) {
         try {
            td=Double.parseDouble(longp);
            // Degrees become hours with the sign flipped, so "-122.16" stores 8.144.
            if(Math.abs(td)<=180.0) longit = -td/15.0;
         }
         catch ( NumberFormatException e) {}
      }
      if( placep!= null && placep.length() < 30) name = placep;
   }
}
