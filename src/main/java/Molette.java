import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

// =======================================================
//
// Molette de reglage verticale : un curseur rond sur un axe
//
// =======================================================

public class Molette {
	int min, max, x, y, r, h;     // Bornes, axe en x, de y a y+h, rayon du bouton
	String nom;                   // "&" se dessine en lambda
	boolean affNom;               // Affiche le nom au-dessus de l'axe
	boolean etat=false;           // Molette active, dessinee en surbrillance
	double pos;                   // Valeur au bouton
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
Molette(int min, int max, int x, int y, int r, int h, String nom, boolean affNom) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  this.min=min; this.max=max; this.x=x; this.y=y; this.r=r; this.h=h;
  this.nom=nom; this.affNom=affNom; pos=min;
}
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  void setPos(double val) { pos=val; }
  double getPos() { return pos; }
  int getX() { return x; }
  void setEtat(boolean etat) { this.etat=etat; }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void setY(int yy) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Place le bouton en yy, retenu aux extremites de l'axe : en haut max, en bas min
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  yy=Math.max(y, Math.min(y+h, yy));
  pos=min+(y+h-yy)*(max-min)/(double) h;
} // setY
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void paint(Graphics g, FontMetrics fm) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Trace l'axe, le bouton et le nom (l'unite est ecrite en y=95 par l'applet)
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  int yb=(int) Math.round(y+h-(pos-min)*h/(max-min));   // Centre du bouton
  g.setColor( Color.gray );
  g.fillRect( x-1, y, 3, h );
  g.drawLine( x-r/2, y, x+r/2, y );
  g.drawLine( x-r/2, y+h, x+r/2, y+h );
  g.setColor( etat ? Color.red : Color.lightGray );
  g.fillOval( x-r, yb-r, 2*r, 2*r );
  g.setColor( Color.black );
  g.drawOval( x-r, yb-r, 2*r, 2*r );
  if (affNom) {
     if (nom.equals("&")) {
        // Lambda en traits, comme Interference.lambda
        for (int i=0; i<3; i++) {
           g.drawLine( i+x+3, y-42, i+x-5, y-52 );
           g.drawLine( i+x-5, y-42, i+x-1, y-47 );
        } // for
     } else g.drawString( nom, x-fm.stringWidth(nom)/2, y-42 );
  } // if
} // paint
} // Classe Molette
