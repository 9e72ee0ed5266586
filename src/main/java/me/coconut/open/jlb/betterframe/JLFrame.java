/*
 * Builds an undecorated Swing window with a custom title strip above a content panel, and hands
 * the rest to subclasses through the abstract start hook, which the constructor calls last. A
 * static initializer fills the shared size tables and a decrypted string table before any instance
 * exists, and every layout size is computed from those tables. Pressing on the strip records a
 * grab offset that dragging uses to move the window. showLoadingScreenFor swaps in a separate
 * frame while it sleeps.
 */
package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public abstract class JLFrame extends JFrame{

	static {
		// Order matters: initStrings calls decrypt, which reads constants[2] and constants[13] and
		// indexes with constants[1] and constants[3], so constants must be filled first.
		initConstants();
		initStrings();
		initLoadingConstants();
	}
	
	/**
	 * Overrides the component getter to return the stored field, so the value changes only through
	 * setHeight, and hovered reads it.
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}
    public void setIcon(Image icon){
    	this.setIconImage(icon);
    }
	public Image getIcon(){
		return this.getIconImage();
	}
	private int width,height;
	
	public JLFrame(int width,int height,String windowTitle){
		// The strip gets dark gray darkened four times and the content panel dark gray darkened
		// three times, so the strip is the darker of the two.
		this(width,height,windowTitle,Color.DARK_GRAY.darker().darker().darker().darker(),Color.DARK_GRAY.darker().darker().darker());
	
	}
	
	
	JPanel panel;
	
	public JPanel getPanel() {
		return panel;
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	private String windowTitle;
	public JLFrame(int width, int height, final String windowTitle,Color fromColor, final Color toColor){
		this.width=width;
		this.height=height;
		this.windowTitle=windowTitle;
		this.setSize(width,height);
		this.setLocationRelativeTo(null);
		// The centered position is kept so that a middle-button press on the strip can restore it.
		this.defx=this.getX();
		this.defy=this.getY();
		this.setTitle(windowTitle);
	
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
	
		bpanel = new JPanel(null);
		// constants[2] is 8, so the strip is an eighth of the height: a 400 pixel frame gets a 50
		// pixel strip, and the content panel starts at y 50.
		bpanel.setBounds(0,0,width,height/constants[2]);
		bpanel.setBackground(fromColor);
		bpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		panel = new JPanel(null);
		
		panel.setBounds(0,height/constants[2],width,height);
		panel.setBackground(toColor);
		
		this.getContentPane().add(panel);
		this.getContentPane().add(bpanel);
	
		
		
		// Only the strip gets the press and drag listeners, so the window can be moved only by
		// grabbing it there.
		bpanel.addMouseListener(pressListener);
		bpanel.addMouseMotionListener(dragListener);
		
		
		
		// setUndecorated must be called before the frame becomes displayable, so it has to come
		// before start, where a subclass may show the window.
		this.setUndecorated(true);
		initDefComponents();
		
		
		// start runs before any subclass field initializers or constructor body, so subclass
		// fields are still at their defaults inside it.
		start();
	
	}
	private void initDefComponents(){
		
		
		OvalButton close = new OvalButton(Color.RED,constants[4]);
		
		close.setBorder(BorderFactory.createEmptyBorder());
		// Close sits at width minus 40 and minimize at width minus 70, both 20 by 20; the top is
		// height/8/3, so a 400 pixel frame gives 50/3 = 16 by integer division.
		close.setBounds(width-constants[5],height/constants[2]/constants[0],constants[6],constants[6]);
		close.setColorHighlighted(Color.RED.brighter());
		close.addActionListener(acclose);
		bpanel.add(close);
		OvalButton minimizeButton = new OvalButton(Color.GREEN,constants[4]);
	
		minimizeButton.setBorder(BorderFactory.createEmptyBorder());
		minimizeButton.setBounds(width-constants[7],height/constants[2]/constants[0],constants[6],constants[6]);
		minimizeButton.setColorHighlighted(Color.GREEN.brighter());
		minimizeButton.addActionListener(minimize);
		bpanel.add(minimizeButton);
		JLabel title = new JLabel(windowTitle);
		// The label is placed 10 pixels from the left, sized at 13 pixels per title character and
		// 27 high, in a bold (style 1) font of size 20.
		title.setBounds(constants[8],height/constants[2]/constants[0],windowTitle.length()*constants[9],constants[10]);
		title.setFont(new Font(title.getFont().getName(),constants[3],constants[6]));
		title.setForeground(Color.WHITE);
	
		
		bpanel.add(title);
		
	}
	int defx,defy;
	/**
	 * A separate frame of the same size that shows the window title in its lower-left corner;
	 * showLoadingScreenFor appends to TEXT and pushes it into lab.
	 */
	class loadingLabel extends JFrame{
		public loadingLabel(Color bg) {
			
			TEXT = windowTitle;
			lab = new JLabel(TEXT);
			TEXT = windowTitle;
			this.setSize(width,height);
			this.setUndecorated(loadingConstants[0] != 0);
			this.setLocationRelativeTo(null);
			JPanel loadingPanel = new JPanel(null);
			loadingPanel.setBackground(bg);
			lab.setFont(new Font(lab.getFont().getName(),loadingConstants[0],loadingConstants[1]));
			// The label is 32 pixels high and sits on the bottom edge, 4 pixels from the left, 12
			// pixels wide per character.
			lab.setBounds(loadingConstants[2],height-loadingConstants[3],loadingConstants[4]*TEXT.length(),loadingConstants[3]);
			
			lab.setForeground(Color.WHITE);
			loadingPanel.add(lab);
			this.getContentPane().add(loadingPanel);
			
		}
		 public String TEXT;
		public JLabel lab;
		
	}
	int xMouse;
	int yMouse;
	final MouseListener pressListener = new MouseListener() {
		
		
		@Override
		public void mouseReleased(MouseEvent e) {
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			if(e.getButton()==MouseEvent.BUTTON2){
				
				// The offset below is still recorded, so a drag begun with the middle button moves
				// the window from the restored spot.
				setLocation(defx, defy);
			}
			// Drags subtract this in-strip offset from the screen position so the grabbed point
			// stays under the cursor.
			xMouse=e.getX();
			yMouse=e.getY();
			
		}
		
		@Override
		public void mouseExited(MouseEvent e) {
			
			
		}
		
		@Override
		public void mouseEntered(MouseEvent e) {
			
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {
			
		}
	};
	
	
	final ActionListener minimize = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			setState(ICONIFIED);
			
		}
	};
	
	final ActionListener acclose = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Posting WINDOW_CLOSING instead of disposing runs the EXIT_ON_CLOSE default and any
			// window listeners a subclass adds.
			dispatchEvent(new WindowEvent(JLFrame.this, WindowEvent.WINDOW_CLOSING));
				
			
		}
	};
	
	
  JPanel bpanel;
  final MouseMotionListener dragListener = new MouseMotionListener() {
		
		@Override
		public void mouseMoved(MouseEvent e) {
			
			
		}
		
		@Override
		public void mouseDragged(MouseEvent e) {
			
			int x = e.getXOnScreen();
			int y = e.getYOnScreen();
			// Moves happen only while the cursor is inside the area hovered accepts; once it
			// leaves, drag updates are ignored until it returns.
			if(hovered(x,y)){
				setLocation(x - xMouse, y - yMouse);
				
				
			}     
		}
	};

	// true when the screen point lies within the frame's width and the top sixth of its height
	boolean hovered(int x,int y) {
		boolean insideX=false,insideY=false;
		 if(x >= getLocation().getX()){
		    	if(x <= (getWidth()+getLocation().getX())){
		    		insideX = true;
		    	}
		    }
		    
		    if(y >= getLocation().getY()){
		    	if(y <= (getHeight()/constants[12]+getLocation().getY())){
		    		
		    		insideY = true;
		    	}
		    }
		    return insideX && insideY;
	}

	public abstract void start();
	 public void showLoadingScreenFor(float seconds,Color backgroundColor){
			
		loadingLabel loading = new loadingLabel(backgroundColor);
		// The loading frame is shown before this one is hidden, so one of the two windows is
		// always visible.
		loading.show();
		this.hide();
		// There are four steps, each sleeping seconds*1000/4 ms. With 1.5 seconds that is 375 ms
		// per step, 1500 ms in all. This blocks the calling thread, and an interrupt only prints
		// and moves on to the next step.
		for(int i=constants[1];i<constants[11];i++){
				try {
					Thread.sleep((long) (1000*seconds/constants[11]));
				} catch (InterruptedException e) {
					e.printStackTrace();
				
				}
		    // Each step appends strings[0], so after four steps the title is followed by four
		    // copies.
		    loading.TEXT+= strings[constants[1]];
			loading.lab.setText(loading.TEXT);
		
		}
		this.show();
		loading.dispose();
	}



	/**
	 * Derives a DES key from the first 8 of MD5's 16 digest bytes, then Base64-decodes the message
	 * and runs the cipher in mode 2, decrypt mode. On any exception it prints the trace and
	 * returns null, and string concatenation would then add the text null to the loading label.
	 */
	private static String decrypt(final String message, final String key){
	    try {

	        final MessageDigest md = MessageDigest.getInstance("MD5");

	        final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
	        final byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[2]);
	        final SecretKey secretKey = new SecretKeySpec(keyBytes, "DES");
	        final Cipher cipher = Cipher.getInstance("DES");

	        cipher.init(constants[13], secretKey);

	        final String decryptedText = new String(
	                cipher.doFinal(Base64.getDecoder()
	                        .decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

	        return decryptedText;
	    }
	    catch (Exception e){e.printStackTrace();}
	    return null;
	}
	private static void initConstants() {
		// Shared sizes for layout, hit testing, the loading loop and decrypt; index 1 is zero,
		// used as the loop start and the strings index.
		constants = new int[14];
		constants[0] = 0b11;
		constants[1] = 0b00 ^ 0b00;
		constants[2] = 0b1000;
		constants[3] = 0b00000001;
		constants[4] = 0b101;
		constants[5] = 0b101000;
		constants[6] = 0b10100;
		constants[7] = 0b1000110;
		constants[8] = 0b1010;
		constants[9] = 0b1101;
		constants[10] = 0b11011;
		constants[11] = 0b100;
		constants[12] = 0b110;
		constants[13] = 0b00000010;
	}
	private static String[] strings;
	private static void initStrings() {
		// constants[3] is 1, so the table has one entry.
		strings = new String[constants[3]];
		strings[constants[1]] = decrypt("owuq7/ibyoY=","PjTBo");
	}
	private static int[] constants;
	private static int[] loadingConstants;
	private static void initLoadingConstants() {
		// Index 0 serves both as the undecorated flag and as the font style (bold) in
		// loadingLabel.
		loadingConstants = new int[5];
		loadingConstants[0] = 0x00000001;
		loadingConstants[1] = 0b10100;
		loadingConstants[2] = 0b100;
		loadingConstants[3] = 0b100000;
		loadingConstants[4] = 0b1100;
	}
}
