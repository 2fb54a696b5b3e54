/*
 * Simulates Young's two-slit interference in an applet. Three Molette objects in disc are paired
 * with val, which holds the wavelength (nm), slit spacing a (µm) and distance D (cm), and every
 * change to them ends in repaint. paint draws into the off-screen image workspace in a fixed
 * order: the settings panel, the apparatus sketch, then either a coloured fringe band or an
 * intensity curve, each in a single- or three-wavelength form, then an optional graduated axis,
 * and finally copies the image to the screen. init must run first, because it creates the buffer,
 * the dials and the layout that all drawing uses. The nested listener classes change the shared
 * fields val, numDisc and auto to select and move dials with the mouse or the arrow keys.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

// =======================================================
//
// Simulation de l'interférence des fentes d'Young 
//
// =======================================================

public class Interference extends Applet implements ActionListener {
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	//                 Constantes
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
    final int Rm=13, Xmin=5, hBande=40;
	final double pi=Math.PI;
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	//                 Variables
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	boolean quadr=true, figure=true, mono=true, auto=false;
	/**
	 * Xmax and Ymin are set in init from the applet size and bound every drawing region. numDisc
	 * is the index of the dial that the keyboard and dragging act on.
	 */
	int Xmax, Ymax, numDisc=0, lPan, Ymin;
	// Param. molettes : valeurs initiales et max et min
    double[] val= {575, 150, 150 };
    /**
     * Limits per dial: jm[i] is the minimum and jm[i+3] the maximum of val[i]. GetKey clamps to
     * them and init passes them to each Molette.
     */
    int[] jm= {400, 100, 100, 750, 200, 200 };
	// Composants de l'interface
	Button text, quad, affichage, couleurs;
	Label text1, text2; 
	/**
	 * Read from the applet parameter "choix" in init. "S" means the bottom panel shows a plain
	 * label and actionPerformed never calls connexion.
	 */
	String chx="S";  
	// Images
	Image workspace;              // Image hors ecran
	Graphics offscreen;
    FontMetrics fm;
    Font font;
	// Objets de la classe
	Molette []disc= new Molette[3];     // Molettes de reglages 
	/**
	 * Rebuilt on every curve draw, so its scale always follows the current Xmax, Ymin and Ymax.
	 */
	Axes axes;
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	//                 Actions des boutons
	// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
	public void actionPerformed( ActionEvent e ) {
        // Each toggle flips one display flag. repaint at the end redraws with the new state
        // whichever button was hit.
        if ( e.getSource().equals( quad ) ) { 
			quadr=!quadr;
        } else if ( e.getSource().equals( affichage )) {
			figure=!figure;
			// The label names the mode a click switches to: the button starts as "Courbe" while
			// figure is true.
			if ( affichage.getLabel().equals("Figure") ) affichage.setLabel("Courbe");
			else affichage.setLabel("Figure");
			text1.setText(""); text2.setText("");         			
        } else if ( e.getSource().equals( couleurs )) {
			mono=!mono;
			if ( couleurs.getLabel().equals("Trichromatique") ) couleurs.setLabel("Monochromatique");
			else couleurs.setLabel("Trichromatique");
			text1.setText(""); text2.setText("");         			
		} else if(!chx.equals("S") && e.getSource().equals( text )) connexion();
        repaint();
  } // actionPerformed 
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
//                 Methodes
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
void afficheCourbe(Color coul, double LmB, boolean arr) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Affiche la courbe monochromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 double Imax=10.0, xx, yy, L, f;
 // xi is the half-width in pixels of the sample range. Each pixel step x maps to f*x/xi cm, so x
 // from -xi to xi spans -3 to 3 cm.
 int xf=Xmax-Xmin, xi=xf-5;
 L=LmB;                   // Longueur d'onde en nm
 xx=3.0; f=xx;            // 3 cm
 axes = new Axes( offscreen, Xmin, xf, Ymin, Ymax, -xx, xx, 0.0, 1.2*Imax, 
				  "x", "I","cm","W/m²", arr, 30, font );   
 axes.setCouleurCourbe(coul); 
 for (int x=-xi; x<xi; x++) {
	    // The intensity is Imax·cos²(1000π·a·x/(λ·D)). The 1000 converts units: a in µm over λ in
	    // nm gives 1000, and x and D, both in cm, cancel. With λ=575, a=150 and D=150 the phase
	    // grows by about 5.46 rad per cm, so the fringe period π/5.46 is 0.575 cm, which equals
	    // λD/(1000a).
	    yy=cos(1000*pi*val[1]/L/val[2]*x*f/xi); yy=yy*yy; yy=Imax*yy; 
	    int[] p1=axes.moveTo(f*x/xi,yy); 
		yy=cos(1000*pi*val[1]/L/val[2]*(x+1)*f/xi); yy=yy*yy; yy=Imax*yy;
	    int[] p2=axes.moveTo(f*(x+1)/xi,yy); 
	    axes.traceSegment(p1,p2,1,false);  
 }
} // afficheCourbe monochromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void afficheCourbe(boolean arr) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Affiche la courbe trichromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 double Imax=10.0, xx, yy, L, f, dx;
 // Unlike the single-wavelength curve, a fixed count is used: xi=600 with step dx=3 gives 400
 // segments per colour, each 0.015 cm wide over -3 to 3 cm.
 int xf=Xmax-Xmin, xi=600;
 xx=3.0; f=xx;            // 3 cm
 axes = new Axes( offscreen, Xmin, xf, Ymin, Ymax, -xx, xx, 0.0, 1.2*Imax, 
				             "x", "I","cm","W/m²", arr, 30, font );   
 dx=3; axes.setCouleurCourbe(Color.red); 
 for (int x=-xi; x<xi; x+=dx) {
	    // Same cos² law as the single-wavelength curve, with λ fixed at 650 nm for the red trace.
	    // The green and blue loops below repeat it at 550 and 450 nm.
	    L=650; yy=cos(1000*pi*val[1]/L/val[2]*x*f/xi); yy=yy*yy; yy=Imax*yy; 
	    int[] p1=axes.moveTo(f*x/xi,yy); 
		yy=cos(1000*pi*val[1]/L/val[2]*(x+dx)*f/xi); yy=yy*yy; yy=Imax*yy;
	    int[] p2=axes.moveTo(f*(x+dx)/xi,yy); 
	    axes.traceSegment(p1,p2,1,false);  
 }
 axes.setCouleurCourbe(Color.green); 
 for (int x=-xi; x<xi; x+=dx) {
	    L=550; yy=cos(1000*pi*val[1]/L/val[2]*x*f/xi); yy=yy*yy; yy=Imax*yy; 
	    int[] p1=axes.moveTo(f*x/xi,yy); 
		yy=cos(1000*pi*val[1]/L/val[2]*(x+dx)*f/xi); yy=yy*yy; yy=Imax*yy;
	    int[] p2=axes.moveTo(f*(x+dx)/xi,yy); 
	    axes.traceSegment(p1,p2,1,false);  
 }
 axes.setCouleurCourbe(Color.blue); 
 for (int x=-xi; x<xi; x+=dx) {
	    L=450; yy=cos(1000*pi*val[1]/L/val[2]*x*f/xi); yy=yy*yy; yy=Imax*yy; 
	    int[] p1=axes.moveTo(f*x/xi,yy); 
		yy=cos(1000*pi*val[1]/L/val[2]*(x+dx)*f/xi); yy=yy*yy; yy=Imax*yy;
	    int[] p2=axes.moveTo(f*(x+dx)/xi,yy); 
	    axes.traceSegment(p1,p2,1,false);  
 }
} // afficheCourbe trichromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void afficheFigure() {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Affiche la figure trichromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 double Imax=10.0, xx, yR, yG, yB, L, f;
 // xi is half the drawable width. The phase uses x*f/xi, so the band always spans -3 to 3 cm
 // whatever the applet width.
 int x=0, xf=Xmax-Xmin, xi=(Xmax-Xmin-Xmin)/2, xn;
 xx=3.0; f=xx;            // 3 cm
 
 for (x=-xi; x<xi; x+=2) {
    L=650; yR=cos(1000*pi*val[1]/L/val[2]*x*f/xi); 
    L=550; yG=cos(1000*pi*val[1]/L/val[2]*x*f/xi); 
    L=450; yB=cos(1000*pi*val[1]/L/val[2]*x*f/xi); 
    // Each channel is 255·cos² of its own wavelength's phase, so at x=0 all three are 255 and the
    // centre strip is white. Away from the centre the channels drift out of step and give coloured
    // fringes.
    Color coul=new Color( (int) (255*yR*yR), (int) (255*yG*yG), (int) (255*yB*yB) );
	offscreen.setColor( coul ); 
	// Since xi*x/xi equals x, each strip starts at Xmax/2 + x - 1. Strips 2 px wide with step 2
	// cover the width without gaps.
	xn=-1+(Xmax-Xmin+Xmin)/2+xi*x/xi;
	// The strip height stops 29 px above the bottom edge of the applet, which leaves room for the
	// button panel.
	offscreen.fillRect( xn, Ymin, 2 , getSize().height-29-Ymin);
 } // Boucle for
} // afficheFigure trichromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void afficheFigure(double LmB) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Affiche la figure monochromatique
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 double Imax=10.0, xx, yy, L, f;
 int xf=Xmax-Xmin, xi=(Xmax-Xmin-Xmin)/2, xn;
 double LA, LB;
 xx=3.0; f=xx;            // 3 cm
 L=LmB;                   // Longueur d'onde en nm
 // LA is Xmax/2 after integer division. LB equals xi, so xn reduces to LA + x.
 LA=(Xmax-Xmin+Xmin)/2; LB=xi;
 for (int x=-xi; x<xi; x+=2) {
    yy=cos(1000*pi*val[1]/L/val[2]*x*f/xi); yy=yy*yy; 
    // Brightness comes from couleur, which scales the spectral colour of LmB by the cos² intensity
    // in 0..1.
    offscreen.setColor( couleur(LmB,yy) ); 
	xn=(int) ( LA+ LB*x/xi );
	offscreen.fillRect( xn, Ymin, 2 , getSize().height-29-Ymin);	
 } 
} // afficheFigure mono
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void connexion() {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Se connecte sur la page HTML et version Applet
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
  try {
	 // showDocument opens the page in a new browser window. A malformed URL is caught and ignored,
	 // so the click then does nothing.
	 URL url = new URL("http://physique.example/java/accueil.htm");
	 getAppletContext().showDocument(url,"_blank");
  } catch(MalformedURLException ex) {}	 	 
}
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
   double cos(double x) { return Math.cos(x); }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
Color couleur( double lambda, double intensite ) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Conversion en couleur spectrale
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
   Color coul=Color.black;
   // Truncating to int selects the band. Each branch gives a colour ramp scaled by intensite. For
   // example, λ=575 falls in the 562–669 branch and at intensity 1 gives red 255, green
   // rd(2.38·94)=224, blue 0.
   int l=(int) lambda;
	 if (l<=424) coul=new Color( rd(intensite*(3.5*(l-373))), 0, rd(intensite*(5*(l-373))) );
	 else if (l<=449) coul=new Color( rd(intensite*(7.44*(450-l))), 0, rd(intensite*255) );
	 else if (l<=499) coul=new Color( 0, rd(intensite*(5*(l-450))), rd(intensite*255) );
	 else if (l<=510) coul=new Color( 0, rd(intensite*255), rd(intensite*(5+25*(510-l))) );
	 else if (l<=561) coul=new Color( rd(intensite*(5*(l-511))), rd(intensite*255), 0 );
	 else if (l<=669) coul=new Color( rd(intensite*255), rd(intensite*(2.38*(669-l))), 0 );
	 else if (l<=750) coul=new Color( rd(intensite*(127+1.5*(755-l))), 0, 0 );
	 else coul=Color.black;
	 return coul;
} // couleur
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
 public void faisceau( Color coul, int x, int y, int L, int l)    {   // Affiche le faisceau
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Affiche le faisceau lumineux
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
   int [] xPol= new int[3];
   int [] yPol= new int[3];
   // The apex sits at (x,y) and the base is vertical at x+L from y−l to y+l, so the triangle opens
   // to the right.
   xPol[0]=x;     yPol[0]=y;         // Sommet du triangle    
   xPol[1]=x + L; yPol[1]=y - l;     // Sommet du triangle
   xPol[2]=x + L; yPol[2]=y + l;     // Sommet du triangle       
   offscreen.setColor( coul );
   offscreen.fillPolygon(xPol, yPol, 3); // Affiche le triangle plein
   // Resets the colour to black so later drawing does not inherit the beam colour.
   offscreen.setColor( Color.black );
 }	// Faisceau
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
public void init() {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Initialisation de l'applet
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 int hm=140;
 Color coulF, coulB; 
  // Returns null when the page gives no "choix" parameter. The default "S" keeps later equals
  // calls from throwing.
  chx=getParameter("choix");
  if (chx==null) chx="S";
  font = new Font("Times new roman", Font.BOLD, 12 );
  setFont( font );
  fm=getFontMetrics(font); 
  // The off-screen image is sized once, from the applet size at init. All drawing goes through
  // offscreen and paint copies it to the screen.
  workspace = createImage( getSize().width, getSize().height );
  offscreen = workspace.getGraphics();
  // Xmax is the width left of the 205 px settings panel. Ymax is the height less 50 px.
  lPan=205; Xmax=getSize().width-lPan; Ymax=getSize().height-2*20-10;
// Axes et Y0 de départ et droite de x
   Ymin=40+Ymax/3;
// Panneau de réglages
 coulF=new Color(245,245,255); String []lisM;
 lisM = new String[3]; lisM[0]="&"; lisM[1]="a"; lisM[2]="D";
 for (int i=0; i<3; i++) {
   // Dial x positions step 5·Rm = 65 px to the left: width−28, width−93 and width−158. reglages
   // draws the unit labels at these same centres, and GClicSouris tests clicks against them.
   int pt=getSize().width-2-(5*i+2)*Rm;    // Pt=Coordonnee X du bouton  
   disc[i]= new Molette(jm[i],jm[i+3], pt, 120, Rm, getSize().height-hm-29, 
							lisM[i], true );  
   disc[i].setPos(val[i]);
   }
 // Dial 0, the wavelength, starts as the active dial, matching numDisc=0.
 disc[0].setEtat(true);
 coulB = new Color( 225, 225, 255 );
// Panneau de boutons en bas de l'applet
 setLayout( new BorderLayout() );
  Panel pBtn = new Panel();
  pBtn.setBackground( coulF );    
  add( "South", pBtn );
  pBtn.setLayout( new GridLayout(1,7) );
   text1=new Label("");
    pBtn.add( text1 );
    text2=new Label("");
    pBtn.add( text2 );
  // Bouton d'affichage courbe ou figure
  //        ====================================
	affichage=new Button("Courbe");  
    affichage.setBackground( coulB );      
    pBtn.add( affichage );
    affichage.addActionListener( this );
    // The key listener is also added to each button so the arrow and space keys still work while a
    // button holds focus.
    affichage.addKeyListener(new GetKey(this));
	// Bouton du quadrillage		
  //        ====================================
	quad=new Button("Quadrillage");  
    quad.setBackground( coulB );      
    pBtn.add( quad );
    quad.addActionListener( this );
    quad.addKeyListener(new GetKey(this));
  // Bouton d'affichage couleurs ou monochromatique
  //        ====================================
	couleurs=new Button("Trichromatique");  
    couleurs.setBackground( coulB );      
    pBtn.add( couleurs );
    couleurs.addActionListener( this );
    couleurs.addKeyListener(new GetKey(this));
// Fin
    pBtn.add( new Label("") ); 
    if (chx.equals("S")) pBtn.add( new Label("P.Martin", Label.CENTER) );
    else {
  	// Bouton de connexion au Site 
		text=new Button("P.Martin");  
		text.setBackground( coulF );      
		pBtn.add( text );
		text.addActionListener( this );
	} // if
// Titre
   Panel pSup = new Panel();
   pSup.setBackground( coulF );    
   add( "North", pSup );
	Label mb=new Label( "Fentes d'Young", Label.CENTER ); 
    pSup.add( mb );
    mb.setFont( new Font("Times new roman", Font.BOLD, 18) );
// Ecouteurs souris et clavier
   addMouseMotionListener( new GMvtSouris(this) );
   addMouseListener( new GClicSouris(this) );
   addKeyListener( new GetKey(this) );
 } // init
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
void lambda(int x,int y)   {  // Trace la grande lambda
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
 for (int i=0; i<3; i++) {
		// Three passes, each shifted one pixel right, give a 3 px thick λ glyph: a long stroke
		// rising to the left and a short leg joining it at mid-height.
		offscreen.drawLine( i+x+8 , y, i+x, y-10 );	
		offscreen.drawLine( i+x, y, i+x+4, y-5 );	
	} // for
} // lambda
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
public void paint(Graphics g) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
  offscreen.setColor( new Color(255,255,225) );
  // The whole buffer is cleared first because each call redraws every element from scratch.
  offscreen.fillRect(0,0,getSize().width,getSize().height);
   reglages();        // Panneau de réglages
  schema();           // Affiche le schema du montage
  if (figure) {
	 if (mono) afficheFigure(val[0]);
	 else {
		afficheFigure(); 
	} // if
  } else {	  
	 if (mono) afficheCourbe(Color.blue,val[0],quadr); 
	 else  afficheCourbe(quadr);     
  } // if
  // The graduated axis is overlaid only on the band. In curve mode quadr is instead passed to Axes
  // as its grid flag.
  if (quadr && figure) quadriller(); 
  // Copying the finished buffer in one call shows a complete frame without partly drawn steps.
  g.drawImage(workspace, 0, 0, this);
} // paint
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
public void quadriller() {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Trace l'axe gradué des x
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	
int x1, y1, y2;
 int maxX=getSize().width, maxY=getSize().height;
 offscreen.setColor( Color.lightGray );
 // Axe x
  offscreen.drawLine( Xmin, (Ymin+maxY-24)/2, Xmax-Xmin, (Ymin+maxY-24)/2);
  x1=Xmax-Xmin-Xmin; y1=(Ymin+maxY-24)/2 - 5;
  offscreen.drawLine( Xmax-Xmin, (Ymin+maxY-24)/2, x1, y1);
  x1=Xmax-Xmin-Xmin; y1=(Ymin+maxY-24)/2 + 5;
  offscreen.drawLine( Xmax-Xmin, (Ymin+maxY-24)/2, x1, y1);
// Graduations
  int x, xmax=3*10;  
  for (int I=-xmax; I<xmax; I++) {
         x=(int) ( (Xmax-Xmin+Xmin)/2+I*(Xmax-Xmin-Xmin)/(2.0*xmax));
		  // Graduations des cm
		  if ( I%10 == 0) {	 
			  y1=(Ymin+maxY-24)/2 - 6;
			  y2=(Ymin+maxY-24)/2 + 6;
			  offscreen.drawLine( x+1, y1, x+1, y2);
			  offscreen.drawString( String.valueOf(rd(I/10.)), x-2, (Ymin+maxY-24)/2+20);
		 } else { 
			  // Graduations des demi-cm et des mm
			  if ( I%5 == 0) {	 
				  y1=(Ymin+maxY-24)/2 - 4;
				  y2=(Ymin+maxY-24)/2 + 4;
				  offscreen.drawLine( x+1, y1, x+1, y2);
			 } else {			 			   
				 y1=(Ymin+maxY-24)/2 - 2;
				 y2=(Ymin+maxY-24)/2 + 2;
				 offscreen.drawLine( x+1, y1, x+1, y2);
			 } // if  
		 }
 } // for
  offscreen.drawString("x ( cm )", Xmax-Xmin-Xmin-fm.stringWidth("x ( cm )"), (Ymin+maxY-24)/2-10);
  offscreen.setColor( Color.black );
} // quadriller
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  int rd( double xd ) { return (int) Math.round(xd); }  /// Arrondi
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
 void reglages() {
// Réglages de l'applet
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	    
  int dx, dy, hm=120, db=45, maxX, maxY;
  maxX=getSize().width; maxY=getSize().height;
// Fenetre de Reglages
  offscreen.setColor( Color.white );    
  // White settings box to the right of Xmax, inside the 205 px panel with 5 px margins on each
  // side.
  offscreen.fillRect( Xmax+5, 45, lPan-10 , maxY-40-34);
  offscreen.setColor( Color.black );    
  offscreen.drawRect( Xmax+5, 45, lPan-10 , maxY-40-34);
  offscreen.drawRect( 1, 41, maxX-2 , maxY-40-25);
  String []lisM;
  lisM = new String[4]; lisM[0]="nm"; lisM[1]="µm"; 
  lisM[2]="cm"; lisM[3]="Réglages";
  dx=Xmax+lPan/2-fm.stringWidth(lisM[3])/2; 
  offscreen.drawString( lisM[3], dx, hm-120+45+20); 
  dy=hm-120+db+50;
  for (int i=0; i<3; i++){
     // Centres each unit label on the same x formula init used for the dial, less half the text
     // width.
     dx=maxX-(5*i+2)*Rm-2-fm.stringWidth(lisM[i])/2; 
	 offscreen.drawString(lisM[i], dx, dy); 
	 disc[i].paint(offscreen,fm);
  } // for i
 }	// Réglages  
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
 void schema()   {                  // Affiche le schema du montage
// Fenetre de schema
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=	    
   double d;
   int  x=0, y=0, l, xf, dp, xiO, xxf;
   Color coul;
   String mes;

   coul=couleur(val[0], 1.0);
   // Half the slit spacing in pixels: 10·a/200, so a=150 µm puts the two slits 7.5 px above and
   // below the beam axis.
   d=(10.0*val[1])/jm[4];
   mes=""; 
// Schema source lumineuse		 
   offscreen.setColor( Color.black );
   offscreen.fillRect(4, 45, Xmax-Xmin-6, Ymin-50); 
	 if (!mono) coul=Color.white;  // Lumiere blanche
     // A white beam stands for white light in three-wavelength mode. Otherwise the beam takes the
     // spectral colour of the current wavelength.
     faisceau( coul, Xmax/8, hBande+Ymin/2-20, 3*Xmax/8, Ymin/5); 
  // Barriere opaque
    offscreen.setColor( Color.lightGray );
    offscreen.fillRect( Xmax/2 - Xmin , 50, Xmin, Ymin-60 );     
    offscreen.setColor( Color.black );
  // Fentes A et B
    l=4;                           
    y=(int) (hBande+Ymin/2-22-d); 
    offscreen.fillRect( Xmax/2 -Xmin, y, Xmin, l );
    y=(int) (hBande+Ymin/2-22+d); 
    offscreen.fillRect( Xmax/2 -Xmin, y, Xmin, l );
// Faisceau couleur spectrale
	   dp=(int) (val[0]*(Ymin/2-hBande)/750.0);    // Spectre électromagnétique 
       if ( !mono ) dp=Ymin/2-hBande;          // lumiere blanche
       y=hBande+Ymin/2-20;
       faisceau( coul, Xmax/2 -Xmin, (int) (y-d),  Xmax/2 -10, dp );
       faisceau( coul, Xmax/2 -Xmin, (int) (y+d) , Xmax/2 -10, dp );
    
    offscreen.setColor( Color.black ); 
// Barriere opaque et fente O
	xf=Xmax+Xmin-20; xxf=(Xmax-Xmin-50)/2;
    // The opaque block's left edge, at xiO, moves right as D grows: xxf·D/200 px past
    // (Xmax+Xmin)/2. The marker O is drawn at that same edge.
    x=(int) (xxf*val[2]/jm[5]); xiO=(Xmax+Xmin)/2+x;                           
    offscreen.fillRect( xiO, 45, (Xmax-20-Xmin)/2-x, Ymin-50 );
// Rais lumineux vers l'écran
  offscreen.drawLine(Xmax/2 -Xmin, (int) (y+1-d), xf, (int) (y+1-d+dp));
  offscreen.drawLine(Xmax/2 -Xmin, (int) (y-1+d), xf, (int) (y-1+d-dp));
// Obstacle OBS
	offscreen.setColor( Color.lightGray );
	offscreen.fillRect(xiO-3,50,6,Ymin-60);
	offscreen.drawLine(xiO-10, y, xiO+10, y);
	offscreen.drawString("O", xiO+5, y-2);
// Nomenclature
	offscreen.setColor( Color.white );
    // In single-wavelength mode the legend box starts 15 px higher to make room for the λ line at
    // Ymin−45.
    y=Ymin-60; if (!mono) y=Ymin-45;
    offscreen.fillRect(9,y,80,Ymin-y-10);
	// Drawn in white because it sits on the black source area.
	offscreen.drawString("S", Xmax/8-2, hBande+Ymin/2-25);	
// Longueurs d'onde
	offscreen.setColor( Color.black );
    y=Ymin-45;
    if (mono) {
				 lambda(15,y);
				 mes = "= "+rd(val[0])+" nm";
				 offscreen.drawString(mes,29,y);    
	} // if
    y=Ymin-30;
    mes= "a  = "+Af.afVal(val[1],3)+" µm";
	offscreen.drawString(mes, 14, y);    
    y=Ymin-15;
    mes = "D  = "+Af.afVal(val[2],3)+" cm";
	offscreen.drawString(mes, 14, y);    
  } // Schema
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
   double sin(double x) { return Math.sin(x); }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=  
 public void update( Graphics g ) { paint(g); }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=  
 static class GMvtSouris extends MouseMotionAdapter {
 // ---------------------------------
 // Traitement du mouvement de la souris
 // ---------------------------------
  private final Interference owner;
  GMvtSouris(Interference owner) { this.owner=owner; }
  public void mouseDragged( MouseEvent m ) {
    // auto is true only between a press on a dial and the release, so plain moves over the applet
    // never change values.
    if ( owner.auto ) {  
		owner.disc[owner.numDisc].setY(m.getY());
		// Copies the dial position back into val so paint and the readout use the new value.
		owner.val[owner.numDisc] = owner.disc[owner.numDisc].getPos();
		owner.disc[owner.numDisc].setEtat(true); 
		owner.repaint();
	} // if auto 
  } // mouseDragged
  public void mouseMoved( MouseEvent m ) {
    String mes1="", mes2="";
	// In figure mode the strips start one pixel left of x, so the readout shifts the pointer by
	// one pixel to match.
	int dd=owner.figure ? 1 : 0; // Décalage de la figure
	// Affiche les valeurs de I et x
		if ( m.getY() > owner.Ymin && owner.mono ) {
			// Converts the pointer to cm. The plot width Xmax-2·Xmin spans 6 cm centred on Xmax/2,
			// and dd shifts by one pixel in figure mode.
			double x=((m.getX()-(owner.Xmax-owner.Xmin+owner.Xmin)/2-dd)*6.)/(owner.Xmax-owner.Xmin-owner.Xmin); 
			// x is already in cm here, so the phase has no f/xi factor. The law is the same
			// 10·cos² as the curve, so for λ=575, a=150, D=150 it reads 0 W/m² at x=0.2875 cm.
			double y=owner.cos(1000*owner.pi*owner.val[1]/owner.val[0]/owner.val[2]*x); y=10*y*y;
			mes1 = "  x = "+Af.afVal(x,3)+" cm";
			mes2 = "  I = "+Af.afVal(y,3)+" W/m²";
			// Outside the 6 cm plot the readout is blanked instead of showing values beyond the
			// drawn range.
			if (!(x>=-3 && x<=3)) { mes1=""; mes2=""; }
			owner.text1.setText(mes1); owner.text2.setText(mes2);
		} // if
  } // mouseMoved
} // Classe GMvtSouris 
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
 static class GClicSouris extends MouseAdapter {
  // ---------------------------------
  // Traitement du clic souris
  // ---------------------------------
  private final Interference owner;
  GClicSouris(Interference owner) { this.owner=owner; }
  public void mousePressed( MouseEvent m ) {
        int dx;
        for (int i=0; i<owner.disc.length; i++) {					
				dx=m.getX()-owner.disc[i].getX();
				// 169 is 13², so a click selects a dial when its x lies within Rm of the dial's
				// centre, whatever its height. If several dials match, the last one wins.
				if ( dx*dx<169 && m.getY()>0) {  // Selection molette
				   owner.auto=true;
				   // The previously active dial is deactivated before numDisc changes, so only one
				   // dial is marked active at a time.
				   owner.disc[owner.numDisc].setEtat(false);
				   owner.numDisc=i;
				   owner.disc[i].setY(m.getY());
				   owner.val[i] = owner.disc[i].getPos();	
				   owner.disc[owner.numDisc].setEtat(true);
				} // if 
		} // for
		owner.repaint();
  } // mousePressed
  public void mouseReleased( MouseEvent m ) {
       // Ends dragging. The selected dial stays active for the keyboard.
       owner.auto=false;
  } // mouseReleased
} // Classe GClicSouris 
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  static class GetKey extends KeyAdapter {  // Lit le clavier
    // ---------------------------------
	// Traitement du clavier
	// ---------------------------------
	private final Interference owner;
	GetKey(Interference owner) { this.owner=owner; }
	public void keyPressed( KeyEvent k ) {
		if ( k.getKeyCode() == KeyEvent.VK_UP ) {
            owner.val[owner.numDisc]+=1;
			// One unit per key press, clamped to the dial's maximum jm[3+i]. setPos then moves the
			// dial to the clamped value.
			if (owner.val[owner.numDisc]>owner.jm[3+owner.numDisc]) owner.val[owner.numDisc]=owner.jm[3+owner.numDisc];
            owner.disc[owner.numDisc].setPos(owner.val[owner.numDisc]);
			owner.repaint();
		} else if ( k.getKeyCode() == KeyEvent.VK_DOWN) {
            owner.val[owner.numDisc]-=1;
			// Clamped to the dial's minimum jm[i].
			if (owner.val[owner.numDisc]<owner.jm[owner.numDisc]) owner.val[owner.numDisc]=owner.jm[owner.numDisc];
            owner.disc[owner.numDisc].setPos(owner.val[owner.numDisc]);
			owner.repaint();
		} else if ( k.getKeyCode() == KeyEvent.VK_SPACE ) {
			owner.disc[owner.numDisc].setEtat(false);
			// Space moves the selection leftward through the dials, 0, then 2, then 1, then back
			// to 0, since dial 0 is drawn furthest right.
			owner.numDisc--;
			if (owner.numDisc<0) owner.numDisc=2;
			owner.disc[owner.numDisc].setEtat(true);
			owner.repaint();
		} // if
	} // keyPressed
} // Classe GetKey 
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
}
