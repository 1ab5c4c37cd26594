/*
 * Paints, with Java2D, a Ramachandran map of the chain. It draws a square frame spanning 360
 * degrees on each axis, scaled to the panel width, with dashed lines through zero and a tilted
 * ellipse. It adds ψ and φ labels and a small circle for each inner residue at its phi/psi angles.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;

public class RamachandranMap extends Surface {

    Peptide chain;

    public RamachandranMap(Peptide chain) {
        setBackground(Color.black);
        this.chain = chain;
    }
    
    @Override
    public void render(int w, int h, Graphics2D g2) {
        int padding = 15;
        // Pixels per degree, taken from the width minus both paddings; a 390-pixel panel gives 1.
        float degree = (float)(w - padding*2) / 360f;
        
        // axes
        g2.setColor(new Color(96,96,96));
        g2.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, 
                           BasicStroke.JOIN_ROUND));
        g2.draw(new Rectangle2D.Float(padding, padding,degree*360f, degree*360));
        
        // crosshair and allowed areas for beta and alpha
        float[] dashPattern = {5, 5, 5, 5};
        g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dashPattern, 0));
        
        g2.draw(new Line2D.Float(padding, padding+(180f*degree), padding+(360f*degree), padding+(180f*degree)));
        g2.draw(new Line2D.Float(padding+(180f*degree), padding, padding+(180f*degree), padding+(360f*degree)));

        // betta and alpha
        g2.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
        
        // In the 45-degree rotated space this ellipse is centred on (√2·c, 0), which the rotation
        // maps to (c, c), with c the plot centre. It therefore sits at the centre, with axes of
        // 250 and 168 degrees along the diagonals.
        Shape ellipse = new Ellipse2D.Float(((float)Math.sqrt(2) * (padding+(180f*degree)))-(125f*degree), -84f*degree, 250f*degree, 168f*degree);

        // The transform is saved and restored around the rotated draw, so the labels and points
        // that follow use unrotated coordinates.
        AffineTransform saveXform = g2.getTransform();
        AffineTransform rotatePi4 = new AffineTransform();

        rotatePi4.rotate(Math.toRadians(45));
        g2.transform(rotatePi4);

        g2.draw(ellipse);

        g2.setTransform(saveXform);
        
        // fonts
        g2.setColor(Color.LIGHT_GRAY);
        
        FontRenderContext frc = g2.getFontRenderContext();
        Font ft = new Font("Helvetica", Font.ITALIC, 17);
        TextLayout tl = new TextLayout("ψ", ft, frc);

        tl.draw(g2, 0, h/2);

        tl = new TextLayout("φ", ft, frc);
        
        tl.draw(g2, (float)(w*0.5f-tl.getBounds().getWidth()/2) , h-3);
        
        // draw phi and psi angle values in that ramachandran diagram!        
        g2.setColor(Color.LIGHT_GRAY);
        g2.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

        int ubound = chain.length();
        // Starts at residue 1 and stops before ubound-1, skipping chain ends whose phi or psi
        // angle would be undefined.
        for(int i=1;i<ubound-1;++i) {               
                // x = padding + degree·(180 + phi) and y = padding + degree·(180 − psi), so psi
                // grows upward; with degree 1, phi −60 and psi −45 land at (135, 240).
                g2.draw(new Ellipse2D.Float(padding+degree*(180.0f+chain.getResidue(i).getPhiAngle()), padding+degree*(180.0f-chain.getResidue(i).getPsiAngle()), 0.5f,0.5f));
        }

    }   
}
