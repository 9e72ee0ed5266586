/*
 * Provides an undecorated Swing window base with a custom title bar. The constructor builds a top
 * bar panel and a content panel, adds round close and minimize buttons and a title label to the
 * bar, then calls the subclass's start(). Press and drag listeners on the bar share the
 * xMouse/yMouse press offset so that dragging moves the window, and a middle click returns the
 * window to the centered position recorded at construction. Width, height and title are kept in
 * fields that the layout, the hit test and the loading screen read. showLoadingScreenFor swaps
 * this window for a separate loading frame whose text grows in four timed steps.
 */
package me.coconut.open.gui;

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
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public abstract class BetterFrame extends JFrame {
    final ActionListener acclose;
    private int height;
    final MouseMotionListener dragListener;
    final MouseListener pressListener;
    /**
     * Screen position taken just after the constructor centers the window; a middle click on the
     * bar restores it.
     */
    int defx;
    /**
     * Cursor offset inside the bar at the last press; dragging subtracts it so the grabbed point
     * stays under the cursor.
     */
    int xMouse;
    int defy;
    private String windowTitle;
    private int width;
    JPanel panel;
    int yMouse;
    JPanel bpanel;
    final ActionListener minimize;

    // Appended to the loading text on every step of the loading screen
    private static final String loadingStep = decrypt("j3P8ehmwe28=", "txxfN");

    /**
     * Returns the stored width rather than the component's measured size, so hovered() and the
     * layout use the constructor value or whatever setWidth last stored.
     */
    @Override
    public int getWidth() {
        return this.width;
    }
    
    /**
     * Hashes the key with MD5 to get a 16-byte Blowfish key, Base64-decodes the input and decrypts
     * it as UTF-8 text; any failure prints the stack trace and yields null.
     */
    private static String decrypt(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public JPanel getPanel() {
        return this.panel;
    }
    
    public abstract void start();
    
    public void setIcon(final Image i) {
        this.setIconImage(i);
    }
    
    public BetterFrame(final int width, final int height, final String windowTitle, final Color backgroundPanelColor, final Color panelColor) {
        this.dragListener = new MouseMotionListener() {
            @Override
            public void mouseDragged(final MouseEvent e) {
                final int x = e.getXOnScreen();
                final int y = e.getYOnScreen();
                // Drags only take effect while the cursor is inside the window's top strip, as
                // checked by hovered.
                if (BetterFrame.this.hovered(x, y)) {
                    // Example: after a press at (30,10) in the bar, with the cursor now at screen
                    // (530,210), the window moves to (500,200).
                    BetterFrame.this.setLocation(x - BetterFrame.this.xMouse, y - BetterFrame.this.yMouse);
                }
            }
            
            @Override
            public void mouseMoved(final MouseEvent e) {
            }
        };
        this.pressListener = new MouseListener() {
            @Override
            public void mouseReleased(final MouseEvent e) {
            }
            
            @Override
            public void mousePressed(final MouseEvent e) {
                // Middle click moves the window back to its initial position
                if (e.getButton() == MouseEvent.BUTTON2) {
                    BetterFrame.this.setLocation(BetterFrame.this.defx, BetterFrame.this.defy);
                }
                // The offset is recorded for every button, so a middle click also resets the drag
                // offset.
                BetterFrame.this.xMouse = e.getX();
                BetterFrame.this.yMouse = e.getY();
            }
            
            @Override
            public void mouseExited(final MouseEvent e) {
            }
            
            @Override
            public void mouseEntered(final MouseEvent e) {
            }
            
            @Override
            public void mouseClicked(final MouseEvent e) {
            }
        };
        this.acclose = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Dispatching WINDOW_CLOSING instead of calling dispose lets the EXIT_ON_CLOSE
                // default operation and any window listeners handle the close.
                BetterFrame.this.dispatchEvent(new WindowEvent(BetterFrame.this, WindowEvent.WINDOW_CLOSING));
            }
        };
        this.minimize = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                BetterFrame.this.setState(ICONIFIED);
            }
        };
        this.width = width;
        this.height = height;
        this.windowTitle = windowTitle;
        this.setSize(width, height);
        // A null argument centers the window on screen; defx and defy are read after this so they
        // hold the centered spot.
        this.setLocationRelativeTo(null);
        this.defx = this.getX();
        this.defy = this.getY();
        this.setTitle(windowTitle);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        (this.bpanel = new JPanel(null)).setBounds(0, 0, width, height / 8);
        this.bpanel.setBackground(backgroundPanelColor);
        this.bpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        (this.panel = new JPanel(null)).setBounds(0, height / 8, width, height);
        this.panel.setBackground(panelColor);
        this.getContentPane().add(this.panel);
        this.getContentPane().add(this.bpanel);
        this.bpanel.addMouseListener(this.pressListener);
        this.bpanel.addMouseMotionListener(this.dragListener);
        // Swing allows this only while the frame is not displayable, so it must come before the
        // frame is shown or packed.
        this.setUndecorated(true);
        this.initDefComponents();
        // Runs last, after the default components exist, so subclass code can add its own
        // components to getPanel().
        this.start();
    }

    private final void initDefComponents() {
        final OvalButton close = new OvalButton(Color.red, 5);
        close.setBorder(BorderFactory.createEmptyBorder());
        // Buttons sit at a third of the bar height, so height 400 gives y=16; close is 40 px from
        // the right edge and minimize 70 px.
        close.setBounds(this.width - 40, this.height / 8 / 3, 20, 20);
        close.setColorHighlighted(Color.red.brighter());
        close.addActionListener(this.acclose);
        this.bpanel.add(close);
        final OvalButton minimizeButton = new OvalButton(Color.green, 5);
        minimizeButton.setBorder(BorderFactory.createEmptyBorder());
        minimizeButton.setBounds(this.width - 70, this.height / 8 / 3, 20, 20);
        minimizeButton.setColorHighlighted(Color.green.brighter());
        minimizeButton.addActionListener(this.minimize);
        this.bpanel.add(minimizeButton);
        final JLabel title = new JLabel(this.windowTitle);
        // The label is 13 px wide per character of the title, so a 10-character title gets 130 px.
        title.setBounds(10, this.height / 8 / 3, 13 * this.windowTitle.length(), 27);
        title.setFont(new Font(title.getFont().getName(), Font.BOLD, 20));
        title.setForeground(Color.white);
        this.bpanel.add(title);
    }
    
    public void setWindowTitle(final String windowTitle) {
        // Changes only the field; the frame title and bar label built in the constructor keep
        // their text, while loading screens created later use the new one.
        this.windowTitle = windowTitle;
    }
    
    // Whether the screen point lies within the top strip of the window used for dragging
    boolean hovered(final int x, final int y) {
        final boolean insideX = x >= this.getLocation().getX() && x <= this.getWidth() + this.getLocation().getX();
        // Uses height/6, so a window at y=100 with height 400 accepts y from 100 to 166.
        final boolean insideY = y >= this.getLocation().getY() && y <= this.getHeight() / 6 + this.getLocation().getY();
        return insideX && insideY;
    }
    
    public String getWindowTitle() {
        return this.windowTitle;
    }
    
    public void setWidth(final int width) {
        this.width = width;
    }
    
    public void showLoadingScreenFor(final float seconds, final Color backgroundColor) {
        final loadingLabel loading = new loadingLabel(backgroundColor);
        // show and hide are the older forms of setVisible(true) and setVisible(false).
        loading.show();
        this.hide();
        int i = 0;
        // Four waits of seconds/4 each: seconds=1.5 sleeps 375 ms each, 1.5 s in total, on the
        // calling thread.
        while (i < 4) {
            try {
                Thread.sleep((long)(seconds * 1000.0f / 4.0f));
            }
            catch (InterruptedException e) {
                // An interrupt is only printed; the loop still runs all four steps.
                e.printStackTrace();
            }
            loading.TEXT = String.valueOf(new StringBuilder(String.valueOf(loading.TEXT)).append(loadingStep));
            loading.lab.setText(loading.TEXT);
            ++i;
        }
        // The main window is shown again before the loading frame is disposed, so there is no
        // moment with neither frame visible.
        this.show();
        loading.dispose();
    }
    
    @Override
    public int getHeight() {
        return this.height;
    }
    
    public Image getIcon() {
        return this.getIconImage();
    }
    
    public BetterFrame(final int width, final int height, final String windowTitle) {
        // The bar color is dark gray darkened four times and the content panel three times, so the
        // bar is the darker of the two.
        this(width, height, windowTitle, Color.DARK_GRAY.darker().darker().darker().darker(), Color.DARK_GRAY.darker().darker().darker());
    }

    public void setHeight(final int height) {
        this.height = height;
    }
    
    class loadingLabel extends JFrame
    {
        public String TEXT;
        public JLabel lab;
        
        public loadingLabel(final Color color) {
            // The loading text starts from this frame's current title, and the loading frame is
            // sized and centered like the main window.
            this.TEXT = BetterFrame.this.windowTitle;
            this.lab = new JLabel(this.TEXT);
            this.TEXT = BetterFrame.this.windowTitle;
            this.setSize(BetterFrame.this.width, BetterFrame.this.height);
            this.setUndecorated(true);
            this.setLocationRelativeTo(null);
            final JPanel loadingPanel = new JPanel(null);
            loadingPanel.setBackground(color);
            this.lab.setFont(new Font(this.lab.getFont().getName(), Font.BOLD, 20));
            // Anchored to the bottom-left corner; its width is fixed from the initial title length
            // at 12 px per character.
            this.lab.setBounds(4, BetterFrame.this.height - 32, 12 * this.TEXT.length(), 32);
            this.lab.setForeground(Color.white);
            loadingPanel.add(this.lab);
            this.getContentPane().add(loadingPanel);
        }
    }
}
