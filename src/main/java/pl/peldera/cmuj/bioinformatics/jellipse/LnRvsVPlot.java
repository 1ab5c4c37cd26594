/*
 * Draws a scatter plot of each residue's V angle (x axis, 0–180) against its ln(R) (y axis, 0–10),
 * over a framed grid with ticks, axis captions and a fixed quadratic boundary curve. render turns
 * data units into pixels with xunit and yunit, which come from the given width and height less the
 * padding, and every element uses that same mapping. The chain is kept from construction and read
 * again on each render.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;

/**
 * The plot include the empirical description of the boundary curve.
 */
public class LnRvsVPlot extends Surface
{
    Peptide chain;

    /** Creates a new instance of LnRvsVPlot */
    public LnRvsVPlot(Peptide chain)
    {
        setBackground(Color.black);

        this.chain = chain;

    }

    public void render(int w, int h, Graphics2D g2)
    {
        final int padding = 15;
        final int ticklen = 10;

        float xunit, yunit;

        // Example: w=390 gives (390-30)/180 = 2 px per degree, and h=230 gives (230-30)/10 = 20 px
        // per ln(R) unit.
        xunit = (float)(w-2*padding)/180f;
        yunit = (float)(h-2*padding)/10f;

        // main square drawing
        g2.setColor(new Color(96,96,96));
        g2.setStroke(new BasicStroke(4.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
        g2.draw(new Rectangle2D.Float(padding,padding,180*xunit,10*yunit));

        g2.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));

        FontRenderContext frc = g2.getFontRenderContext();
        Font ft = new Font("Helvetica",Font.BOLD,12);

        int i;

        // Y-axis
        for (i=0; i<=10; i++)
        {
            // Screen y grows downward, so tick i is labelled 10-i: the top tick reads 10 and the
            // bottom tick reads 0.
            g2.draw(new Line2D.Float(padding, padding+i*yunit, padding+ticklen, padding+i*yunit));
            TextLayout tl = new TextLayout(10-i+"",ft,frc);
            tl.draw(g2,(float)(padding-4-tl.getBounds().getWidth()), (float)(padding+i*yunit+tl.getBounds().getHeight()/2));
        }
        // X-axis
        ft = new Font("Helvetica",Font.BOLD,11);

        // Ticks run every 20 degrees from 20 to 180, and only the 180 label gets a degree sign.
        for (i = 20; i <= 180; i+=20)
        {

            // X ticks rise from the bottom edge of the frame into the plot.
            g2.draw(new Line2D.Float(padding+i*xunit, padding+yunit*10, padding+i*xunit, padding+yunit*10-ticklen));
            TextLayout tl = new TextLayout(i+(i==180 ? "\u00B0":""),ft,frc);
            tl.draw(g2, (float)(padding+i*xunit-tl.getBounds().getWidth()/2),
                    (float)(padding+yunit*10+tl.getBounds().getHeight()+3));
        }

        // -- heading fonts and other
        g2.setColor(Color.LIGHT_GRAY);
        // font
        ft = new Font("Helvetica",Font.ITALIC,17);
        // V
        TextLayout tl = new TextLayout("V",ft,frc);
        tl.draw(g2,(float)(w-tl.getBounds().getWidth())-padding-2, h-padding-2);

        // Ln(R)
        tl = new TextLayout("ln(R)",ft,frc);
        tl.draw(g2,padding+2, (float)(padding+2+tl.getBounds().getHeight()));

        g2.setColor(new Color(96,96,96));
        g2.setStroke(new BasicStroke(3.5f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
        int j;
        // drawing the boundary curve

        for (i=0,j=1; i<177; i++,j=i+1)
        {
            // Subtracting from 10 flips the y axis, so a larger ln(R) is drawn higher.
            g2.draw(new Line2D.Float(padding+i*xunit,
                    (float)(padding+(yunit*(10-((i*i*0.00034-i*0.02009+0.848))))),
                    padding+j*xunit,
                    (float)(padding+(yunit*(10-((j*j*0.00034-j*0.02009+0.848)))))));
        }

        // drawing dots
        g2.setColor(Color.LIGHT_GRAY);
        g2.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
        // j = residue index
        int ubound = chain.length();
        // Residue indices 1 through length−3 are plotted; for a chain of length 10, for example,
        // that is j = 1 to 7.
        for (j = 1; j < ubound-2; j++)
        {
            // A 0.5 px ellipse drawn with a 2 px stroke shows as a small dot. Values are not
            // clamped here, so points outside 0–180 or 0–10 land outside the frame.
            g2.draw(new Ellipse2D.Float(padding+xunit*chain.getResidue(j).getAvgDihedralAngle(),
                padding+yunit*(10-chain.getResidue(j).getLnRadiusOfCurvature()),
                (float)0.5,(float)0.5));
        }


    }


}
