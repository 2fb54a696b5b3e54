import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;

// =======================================================
//
// Axes gradues et traces de courbes dans un cadre
//
// =======================================================

public class Axes {
	Graphics g;
	int x0, x1, y0, y1;                   // Cadre en pixels, y0 en haut
	double xmin, xmax, ymin, ymax;        // Domaine des donnees
	Color couleur=Color.black;            // Couleur des segments
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
Axes(Graphics g, int x0, int x1, int y0, int y1, double xmin, double xmax, double ymin, double ymax,
     String nomX, String nomY, String uniteX, String uniteY, boolean quadr, int n, Font font) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Trace les axes : n graduations par axe, une sur cinq numerotee et, avec quadr, quadrillee
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  this.g=g; this.x0=x0; this.x1=x1; this.y0=y0; this.y1=y1;
  this.xmin=xmin; this.xmax=xmax; this.ymin=ymin; this.ymax=ymax;
  g.setFont( font );
  FontMetrics fm=g.getFontMetrics( font );
  for (int i=0; i<=n; i++) {
     double vx=xmin+(xmax-xmin)*i/n, vy=ymin+(ymax-ymin)*i/n;
     int[] p=moveTo( vx, vy );
     int t=2;
     if (i%5 == 0) {
        t=5;
        if (quadr) {
           g.setColor( Color.lightGray );
           g.drawLine( p[0], y0, p[0], y1 );
           g.drawLine( x0, p[1], x1, p[1] );
        } // if
        g.setColor( Color.black );
        String mes=Af.afVal( vx, 3 );
        g.drawString( mes, Math.max(x0, p[0]-fm.stringWidth(mes)/2), y1+t+fm.getAscent() );
        mes=Af.afVal( vy, 3 );
        g.drawString( mes, x0+t+3, p[1]+fm.getAscent()/2 );
     } // if
     g.setColor( Color.black );
     g.drawLine( p[0], y1-t, p[0], y1+t );
     g.drawLine( x0-t, p[1], x0+t, p[1] );
  } // for
  g.drawLine( x0, y1, x1, y1 );       // Axe x
  g.drawLine( x0, y0, x0, y1 );       // Axe y
  String mes=nomX+" ( "+uniteX+" )";
  g.drawString( mes, x1-fm.stringWidth(mes), y1-8 );
  g.drawString( nomY+" ( "+uniteY+" )", x0+30, y0+fm.getAscent() );
} // Axes
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  void setCouleurCourbe(Color coul) { couleur=coul; }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
int[] moveTo(double x, double y) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Point en pixels du point (x,y) des donnees
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  return new int[] { x0+(int) Math.round((x-xmin)*(x1-x0)/(xmax-xmin)),
                     y1-(int) Math.round((y-ymin)*(y1-y0)/(ymax-ymin)) };
} // moveTo
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void traceSegment(int[] p1, int[] p2, int epais, boolean cadre) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Segment de p1 a p2, epais pixels d'epaisseur, limite au cadre avec cadre
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  Shape clip=g.getClip();
  if (cadre) g.clipRect( x0, y0, x1-x0+1, y1-y0+1 );
  g.setColor( couleur );
  for (int i=0; i<epais; i++) g.drawLine( p1[0], p1[1]+i, p2[0], p2[1]+i );
  g.setClip( clip );
} // traceSegment
} // Classe Axes
