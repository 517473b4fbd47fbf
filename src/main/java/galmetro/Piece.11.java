package galmetro;

import javafx.scene.effect.Bloom;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * Draws one two-chamber piece from JavaFX shapes, with an eye and eyebrow face and up to two "!"
 * club marks. drawParcel rebuilds every shape from the current fields, so it can be called again
 * after any field changes.
 */
public class Piece {
    
    //<editor-fold defaultstate="collapsed" desc="Private Fields">
    
    //<editor-fold defaultstate="collapsed" desc="General Fields">
    
    private int numClubs; //0, 1 or 2
    private boolean activated; //is part of the wavepath
    private boolean club0Activated; //is the club for chamber0 part of the wavepath
    private boolean club1Activated; //is the club for chamber1 part of the wavepath
    /**
     * Only the eye and eyebrow shapes are skipped. The eyebrow stroke widths at the end of
     * drawParcel are still set from whatever radius leftEye last had.
     */
    private boolean letterMode = false; //when set, the eyes and eyebrows are not laid out
    /**
     * This one Bloom instance is shared by both outlines and both clubs whenever they are
     * highlighted.
     */
    private final Bloom bloom = new Bloom();
    private double pieceWidth;
    private double pieceCenterX;
    private double standardStrokeWidth = 2;
    private Polygon chamber1Outline;
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundBackSide;
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(), Color.LIGHTGREY.getGreen(), Color.LIGHTGREY.getBlue(), backgroundFillTransparency);
    /**
     * LIGHTGREY is about 0.827 per channel, so adding .1 gives about 0.927. The sum must stay at
     * or below 1, because the Color constructor rejects channel values outside 0..1.
     */
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed() + .1, Color.LIGHTGREY.getGreen() + .1, Color.LIGHTGREY.getBlue() + .1, backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(), Color.DARKGREY.getBlue(), 1);
    private Color chambergonEyeFill = new Color(1, 1, 1, .95);
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(), Color.DARKSLATEGREY.getBlue(), .95);
    /**
     * Proportional gradient running left to right across each shape's own bounds. It does not
     * repeat past the ends.
     */
    private LinearGradient gradientLine = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Coordinates for the First Chamber">
    
    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;
    private double chamber1BackgroundLeft;
    private double chamber1BackgroundRight;
    private double chamber1BackgroundTop;
    private double chamber1BackgroundBottom;
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Polygons for the Second Chamber">
    
    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;
    private double chamber2Left;
    private double chamber2Right;
    private double chamber2Top;
    private double chamber2Bottom;
    private double chamber2BackgroundRight;
    private double chamber2BackgroundLeft;
    private double chamber2BackgroundTop;
    private double chamber2BackgroundBottom;
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Shapes for the Eyes">
    
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Text Objects for Clubs">
    
    private final Text club0;
    private final Text club1;
    
    //</editor-fold>
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Drawing Method">
    
    public void drawParcel() {
        //---chamber1 background--------------------------------------------------
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        
        // Runs after the chamber1 edges and before any chamber1 background polygon reads the
        // chamber1Background* fields.
        setBackgroundVariables();
        setChamber1Background();

        //outline
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom});
        chamber1Outline.setFill(pieceFill1);

        //top side
        chamber1BackgroundTopSide.getPoints().clear();
        // Each side face joins two front corners to the matching two back corners. The top, right,
        // bottom and left faces share edges with the outline and the back face.
        chamber1BackgroundTopSide.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1BackgroundRight, chamber1BackgroundTop,
            chamber1BackgroundLeft, chamber1BackgroundTop});
        chamber1BackgroundTopSide.setFill(topSideFill);
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);
        
        //right side
        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1BackgroundRight, chamber1BackgroundBottom,
            chamber1BackgroundRight, chamber1BackgroundTop});
        chamber1BackgroundRightSide.setFill(rightSideFill);
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        
        //bottom side
        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom,
            chamber1BackgroundLeft, chamber1BackgroundBottom,
            chamber1BackgroundRight, chamber1BackgroundBottom});
        chamber1BackgroundBottomSide.setFill(otherSideFill);
            chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        
        //left side
        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Bottom,
            chamber1Left, chamber1Top,
            chamber1BackgroundLeft, chamber1BackgroundTop,
            chamber1BackgroundLeft, chamber1BackgroundBottom});
        chamber1BackgroundLeftSide.setFill(otherSideFill);
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
        
        //back side
        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(new Double[]{
            chamber1BackgroundLeft, chamber1BackgroundTop,
            chamber1BackgroundRight, chamber1BackgroundTop,
            chamber1BackgroundRight, chamber1BackgroundBottom,
            chamber1BackgroundLeft, chamber1BackgroundBottom});
        chamber1BackgroundBackSide.setFill(otherSideFill);
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        
        //---outline and club highlighting-----------------------------------------
        
        if (activated) {
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        }
        
        else {
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }
        
        // Club highlighting follows club0Activated and club1Activated alone, even when numClubs
        // would leave that club unpositioned.
        if (club0Activated) {
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        }
        else {
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }
        
        if (club1Activated) {
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        }
        else {
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }

        //---chamber2 background---------------------------------------------------

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        setChamber2Background();

        //outline
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom});
        chamber2Outline.setFill(pieceFill2);
                
        //top side
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2BackgroundRight, chamber2BackgroundTop,
            chamber2BackgroundLeft, chamber2BackgroundTop});
        chamber2BackgroundTopSide.setFill(topSideFill);
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);
        
        //right side
        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(new Double[]{
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2BackgroundRight, chamber2BackgroundBottom,
            chamber2BackgroundRight, chamber2BackgroundTop});
        chamber2BackgroundRightSide.setFill(rightSideFill);
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);
        
        //bottom side
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(new Double[]{
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom,
            chamber2BackgroundLeft, chamber2BackgroundBottom,
            chamber2BackgroundRight, chamber2BackgroundBottom});
        chamber2BackgroundBottomSide.setFill(otherSideFill);
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        
        //left side
        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Bottom,
            chamber2Left, chamber2Top,
            chamber2BackgroundLeft, chamber2BackgroundTop,
            chamber2BackgroundLeft, chamber2BackgroundBottom});
        chamber2BackgroundLeftSide.setFill(otherSideFill);
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        
        //back side
        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(new Double[]{
            chamber2BackgroundLeft, chamber2BackgroundTop,
            chamber2BackgroundRight, chamber2BackgroundTop,
            chamber2BackgroundRight, chamber2BackgroundBottom,
            chamber2BackgroundLeft, chamber2BackgroundBottom});
        chamber2BackgroundBackSide.setFill(otherSideFill);
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);
                
        //---eyes and eyebrows----------------------------------
        if (!letterMode) {
            //eyeball
            leftEye.setRadiusX(pieceWidth / 7);
            leftEye.setRadiusY(pieceWidth / 7);
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth / 5);
            // The pupil term is multiplied by zero, so both eye centers sit exactly on
            // chamber1Top.
            leftEye.setCenterY(chamber1Top - leftPupil.getRadiusY() * 0);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightEye.setCenterX(pieceCenterX + pieceWidth / 5);
            rightEye.setCenterY(chamber1Top - leftPupil.getRadiusY() * 0);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            // Pupil centers are computed from the eye centers and radii, so they must come after
            // those are set. Both pupils shift toward the middle of the face: the left one by +2.5
            // and the right one by about −3.08 with pieceWidth 70.
            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);
            
            //eyebrows
            if (numClubs == 1) {
                //left brow
                leftEyebrow.getPoints().clear();
                // The brow slopes down toward the face's center. Starting 1 radius and ending 0.5
                // radius above the eye's center, with radius 10, it runs from y−10 to y−5.
                leftEyebrow.getPoints().addAll(new Double[]{
                    leftEye.getCenterX() - leftEye.getRadiusX() * .5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.,
                    leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .5});

                //right brow
                rightEyebrow.getPoints().clear();
                // Mirror of the left brow around the right eye's center. Its offsets use leftEye's
                // radius, not rightEye's.
                rightEyebrow.getPoints().addAll(new Double[]{
                    rightEye.getCenterX() + leftEye.getRadiusX() * .5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.,
                    rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .5});
            }

            else if (numClubs == 2) {
                //left brow
                leftEyebrow.getPoints().clear();
                // With two clubs the brow starts higher, at 1.1 radii, and ends lower, at 0.25
                // radii, so it is steeper than the one-club brow.
                leftEyebrow.getPoints().addAll(new Double[]{
                    leftEye.getCenterX() - leftEye.getRadiusX() * .2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                    leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .25});

                //right brow
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                    rightEye.getCenterX() + leftEye.getRadiusX() * .2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                    rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .25});
            }
        }
        
        //---clubs----------------------------------------------
        if (numClubs > 0) {
            // The font size scales with the piece. With pieceWidth 70 it is about 56.9.
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.23));
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth / 5);
            club0.setY(chamber1Bottom - pieceWidth / 35);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.23));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 14.5);
                // club1 uses chamber1Bottom as its baseline, so both clubs sit on the same line.
                club1.setY(chamber1Bottom - pieceWidth / 35);
            }
        }
        
        // The stroke width scales with leftEye's radius. A radius of 10 gives about 7.41. This
        // also runs in letterMode and when no eyebrow points were laid out.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    } //end drawParcel function
    
    //</editor-fold>
}
