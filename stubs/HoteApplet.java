import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// =======================================================
//
// Stand-in for the applet viewer or browser that hosts the applet; no such host runs here.
// It opens a window holding Interference at a fixed size, as an <applet width height> tag would,
// answers getParameter from the command line's name=value arguments, prints the documents that
// showDocument is asked to open (there is no browser), calls init() and start() once the window
// is packed, then shows it. Closing the window ends the program. The members the applet never
// calls do nothing.
//
// =======================================================

public class HoteApplet implements AppletStub, AppletContext {
	static final int LARGEUR=980, HAUTEUR=520;
	final Map<String, String> param=new HashMap<>();
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
public static void main(String[] args) { lance(args); }
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
static Interference lance(String... args) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  HoteApplet hote=new HoteApplet();
  for (String a : args) {
     int i=a.indexOf('=');
     if (i>0) hote.param.put(a.substring(0, i), a.substring(i+1));
  } // for
  Interference applet=new Interference();
  applet.setStub(hote);
  applet.setSize(LARGEUR, HAUTEUR);  // Comme <applet width height>
  applet.setPreferredSize(applet.getSize());
  Frame fenetre=new Frame("Interference");
  fenetre.add(applet);
  fenetre.addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent e) { System.exit(0); }
  });
  applet.setVisible(false);          // Rien a peindre avant init()
  fenetre.pack();                    // Cree les pairs : createImage est possible dans init()
  fenetre.setResizable(false);
  applet.init();
  applet.start();
  applet.setVisible(true);
  fenetre.pack();
  fenetre.setVisible(true);
  applet.requestFocus();             // Le clavier va a l'applet
  return applet;
} // lance
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  public String getParameter(String nom) { return param.get(nom); }
  public AppletContext getAppletContext() { return this; }
  public void showDocument(URL url, String cible) { System.out.println("showDocument " + url + " " + cible); }
// Membres que l'applet n'appelle pas
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public void appletResize(int largeur, int hauteur) {}
  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return null; }
  public Applet getApplet(String nom) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showDocument(URL url) {}
  public void showStatus(String etat) {}
  public void setStream(String cle, InputStream flux) {}
  public InputStream getStream(String cle) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
} // Classe HoteApplet
