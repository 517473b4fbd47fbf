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
 * Holds the reusable JavaFX shapes of one chambergon. drawParagon() clears and refills their
 * points from pieceWidth and pieceCenterX each time, so a redraw reshapes the same nodes rather
 * than creating new ones.
 */
public class Piece{
    // The integer representing the number of clubs the chambergon has
    private int numClubs;
    // The variable representing whether the chambergon is in the activated state.
    private boolean activated;
    // Two boolean variables representing whether club 0 and club 1 of the chambergon are activated
    private boolean club0Activated;
    private boolean club1Activated;
    
    // A boolean variable dictating whether to draw paragons or letters.
    private boolean letterMode = false;
    
    // A bloom effect to activate for the pieces that are in "activated" state (set in drawParagon() below).
    private final Bloom bloom = new Bloom();
    
    // The variables representing the pieceWidth and the pieceCenterX. The positions
    // of the various components below are all dependent on these variables.
    private double pieceWidth;
    private double pieceCenterX;
    
    // The variable representing the standard stroke width that the pieces and their background components will sport
    private double standardStrokeWidth = 2;

    // The piece is drawn as two chambers.
    // Each of these polygons represents one of the parts of chamber 1. The outline and background sides are first.
    private Polygon chamber1Outline;
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundBackSide;
    
    // The color variables used in the chamber background
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(), Color.LIGHTGREY.getGreen(), Color.LIGHTGREY.getBlue(), backgroundFillTransparency);
    /**
     * Adds 0.1 to each LIGHTGREY channel, about 0.83 to 0.93, which stays inside the 0 to 1 range
     * the Color constructor requires. A larger step on a lighter base color would make the
     * constructor throw.
     */
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed()+0.1, Color.LIGHTGREY.getGreen()+0.1, Color.LIGHTGREY.getBlue()+0.1, backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(), Color.DARKGREY.getBlue(), 1);
    private Color chambergonEyeFill = new Color(1.0, 1.0, 1.0, 0.95);
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(), Color.DARKSLATEGREY.getBlue(), 0.95);
        
    // The gradient used to paint the outlines and clubs of an activated chambergon.
    private LinearGradient gradientLine = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);
    
    
    // Center, left, right, top, and bottom positions of the outline chamber.
    private double chamber1CenterX;
    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;
    
    // Left, right, midpoint, top, and bottom positions of where the background components of the outline chamber will be set to be drawn.
    private double chamber1BackgroundLeft;
    private double chamber1BackgroundRight;
    private double chamber1BackgroundMidpoint;
    private double chamber1BackgroundTop;
    private double chamber1BackgroundBottom;
    
    
    // The polygons representing chamber 2 are next. Their definition parallels that of the chamber1 variables.
    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;
    // Left, right, top, and bottom positions of the second outline chamber.
    private double chamber2Left;
    private double chamber2Right;
    private double chamber2Top;
    private double chamber2Bottom;
    
    // Right, left, bottom-left, bottom-right, top, and bottom positions of the chamber2 background
    private double chamber2BackgroundRight;
    private double chamber2BackgroundLeft;
    private double chamber2BackgroundBottomLeft;
    private double chamber2BackgroundBottomRight;   
    private double chamber2BackgroundTop;
    private double chamber2BackgroundBottom;
    
    // The circles and ellipses to serve as the piece's eyes
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    
    // The polylines to serve as the piece's eyebrows
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    
    // Two club symbols of the paragon
    private final Text club0;
    private final Text club1;
    
    // A helper method to draw and re-draw the paragon with its properties now ready and specified.     
    public void drawParagon(){         
        
        // Start with Chambergon chamber 1
        // Set-up to draw non-background components        
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber1CenterX();
        setBackgroundVariables();

        // Draw chambergon outline #1
        chamber1Outline.getPoints().clear();
        // A triangle with a flat top edge and its lower vertex a quarter width in from the left.
        // For pieceWidth 80 and chamber1Left 0, the vertex is at x = 20.
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top, chamber1Right,chamber1Top, chamber1Left + pieceWidth/4,chamber1Bottom);
        chamber1Outline.setFill(pieceFill1);
        
        // Draw "background" polygons of chamber 1.
          
        // Set-up to Draw background
        setChamber1Background();
        
        // Draw each of the five sides in a particular order
        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll(chamber1Left,chamber1Top, chamber1Right, chamber1Top, chamber1BackgroundRight, chamber1BackgroundTop, chamber1BackgroundLeft,chamber1BackgroundTop);
        chamber1BackgroundTopSide.setFill(topSideFill);chamber1BackgroundTopSide.setStroke(backgroundLineColor);  
        
        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(chamber1Right,chamber1Top, chamber1CenterX,chamber1Bottom,chamber1BackgroundMidpoint,chamber1BackgroundBottom,chamber1BackgroundRight, chamber1BackgroundTop);
        chamber1BackgroundRightSide.setFill(rightSideFill);chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        
        chamber1BackgroundBottomSide.getPoints().clear(); 
        chamber1BackgroundBottomSide.getPoints().addAll(chamber1CenterX, chamber1BackgroundBottom,chamber1CenterX, chamber1BackgroundBottom);
        chamber1BackgroundBottomSide.setFill(otherSideFill);chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        
        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(chamber1CenterX,chamber1Bottom, chamber1Left, chamber1Top,chamber1BackgroundLeft,chamber1BackgroundTop,chamber1BackgroundMidpoint,chamber1BackgroundBottom);
        chamber1BackgroundLeftSide.setFill(otherSideFill);chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
            
        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(chamber1BackgroundLeft,chamber1BackgroundTop, chamber1BackgroundRight,chamber1BackgroundTop,chamber1BackgroundMidpoint,chamber1BackgroundBottom);
        chamber1BackgroundBackSide.setFill(otherSideFill);chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        
        
        // If the piece is in the activated state, change its polygon draws to reflect this.
        // This entails changing the outline stroke-color, and putting on the bloom effect.
        if(activated==true){
            // Change draws for chambergon chamber #1
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            // Change draws for chambergon chamber #2
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        }
        else{ // In this case, return drawn targets back to unactivated state.
            // Change draws for chambergon chamber #1
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            // Change draws for chambergon chamber #2
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }
        // Club 0 of the chambergon (activated or not)
        if(club0Activated==true){
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        }
        else{
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }
        // Club 1 of the chambergon
        if(club1Activated==true){
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        }
        else{
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }
        
        
        // Now, turn to Chambergon Chamber #2
        // Set-up to Draw outline
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        
          // Set-up to Draw background
        setChamber2Background();
    
        // Draw outline
        chamber2Outline.getPoints().clear();
        // The top edge runs from a quarter to a half width past chamber2Left, and the bottom spans
        // chamber2Left to chamber2Right. For pieceWidth 80 the top runs from chamber2Left + 20 to
        // chamber2Left + 40.
        chamber2Outline.getPoints().addAll(chamber2Left + pieceWidth/4, chamber2Top, chamber2Left + pieceWidth/2, chamber2Top, chamber2Right,chamber2Bottom,chamber2Left,chamber2Bottom);
        chamber2Outline.setFill(pieceFill2); 
        
        // With numClubs 0, the clubs' text, font and position are left as they were.
        if(numClubs>0){ // Several changes to the club draws are carried out in this case.   
            
            // First, change the font to the right size
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth/1.7));
            // Set the club text and its position to reflect the current piece width
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth/7.5); club0.setY(chamber1Bottom-pieceWidth/37.0);
                        
            // If the chambergon has a second club, set it up the same way
            if(numClubs==2){
                // Change the font to the right size
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth/1.7));            
                // Set the club text and its position to reflect the current piece width
                club1.setText("!");
                // Both clubs take their Y from chamber1Bottom, so they share one baseline. For
                // pieceWidth 85, club1 sits about 6.1 left of chamber2Right.
                club1.setX(chamber2Right - pieceWidth/14.0); club1.setY(chamber1Bottom-pieceWidth/37.0);
                
            }        
        }
        
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(chamber2Left + pieceWidth/4,chamber2Top, chamber2Left + pieceWidth/2,chamber2Top, chamber2BackgroundRight, chamber2BackgroundTop, chamber2BackgroundLeft,chamber2BackgroundTop);
        chamber2BackgroundTopSide.setFill(topSideFill);chamber2BackgroundTopSide.setStroke(backgroundLineColor);  
        
        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(chamber2Left + pieceWidth/2,chamber2Top, chamber2Right,chamber2Bottom,chamber2BackgroundBottomRight,chamber2BackgroundBottom,chamber2BackgroundRight, chamber2BackgroundTop);
        chamber2BackgroundRightSide.setFill(rightSideFill);chamber2BackgroundRightSide.setStroke(backgroundLineColor);
  
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(chamber2Right, chamber2Bottom, chamber2Left,chamber2Bottom, chamber2BackgroundBottomLeft, chamber2BackgroundBottom, chamber2BackgroundBottomRight, chamber2BackgroundBottom);
        chamber2BackgroundBottomSide.setFill(otherSideFill);chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        
        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(chamber2Left,chamber2Bottom,chamber2Left + pieceWidth/4, chamber2Top,chamber2BackgroundLeft,chamber2BackgroundTop,chamber2BackgroundBottomLeft,chamber2BackgroundBottom);
        chamber2BackgroundLeftSide.setFill(otherSideFill);chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        
        
       chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(chamber2BackgroundLeft,chamber2BackgroundTop, chamber2BackgroundRight,chamber2BackgroundTop,chamber2BackgroundBottomRight,chamber2BackgroundBottom,chamber2BackgroundBottomLeft,chamber2BackgroundBottom);
        chamber2BackgroundBackSide.setFill(otherSideFill);chamber2BackgroundBackSide.setStroke(backgroundLineColor);
       
       
       // Next, draw the eyes of the chambergon
        if(letterMode==false){ // When we are drawing normal paragons
            // The right eye is slightly larger than the left. For pieceWidth 110 the radii are 10
            // and 11, and the centers sit 13.75 either side of pieceCenterX, on chamber1Top.
            leftEye.setRadiusX(pieceWidth/11.0); 
            leftEye.setRadiusY(pieceWidth/11.0);
            leftEye.setCenterX(this.getPieceCenterX()-pieceWidth/8.0); leftEye.setCenterY(chamber1Top);
            
            leftEye.setStroke(lineColor3); leftEye.setStrokeWidth(standardStrokeWidth); 
            leftEye.setFill(chambergonEyeFill);
            
            rightEye.setRadiusX(pieceWidth/10.0); rightEye.setRadiusY(pieceWidth/10.0);
            rightEye.setCenterX(pieceCenterX+pieceWidth/8.0); rightEye.setCenterY(chamber1Top);
            
            rightEye.setStroke(lineColor3); rightEye.setStrokeWidth(standardStrokeWidth); rightEye.setFill(chambergonEyeFill);
        
            // Eye pupils
            leftPupil.setCenterX(leftEye.getCenterX()+leftEye.getRadiusX()/4.0); leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX()/3.0); leftPupil.setRadiusY(leftEye.getRadiusX()/3.0);
            
            leftPupil.setStroke(lineColor3); leftPupil.setFill(lineColor3);
        
            rightPupil.setCenterX(rightEye.getCenterX()-rightEye.getRadiusX()/3.5); rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX()/2.5); rightPupil.setRadiusY(rightEye.getRadiusX()/2.5);
        
            rightPupil.setStroke(lineColor3); rightPupil.setFill(lineColor3);
        
        
            // Eyebrows
            if(numClubs==1){ // If the paragon has only one club
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX()-leftEye.getRadiusX()*0.5,leftEye.getCenterY()-leftEye.getRadiusY()*1.0,leftEye.getCenterX()+leftEye.getRadiusX()*0.75,leftEye.getCenterY()-leftEye.getRadiusY()*0.5);
            
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX()+leftEye.getRadiusX()*0.5,rightEye.getCenterY()-leftEye.getRadiusY()*1.0,rightEye.getCenterX()-leftEye.getRadiusX()*0.75,rightEye.getCenterY()-leftEye.getRadiusY()*0.5);
            }
            else if(numClubs==2){ // If the paragon has two clubs
                // The two-club brows start higher (1.1r) and end lower (0.25r), so they slope more
                // steeply than the one-club brows.
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX()-leftEye.getRadiusX()*0.2,leftEye.getCenterY()-leftEye.getRadiusY()*1.1,leftEye.getCenterX()+leftEye.getRadiusX()*0.75,leftEye.getCenterY()-leftEye.getRadiusY()*0.25);
            
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX()+leftEye.getRadiusX()*0.2,rightEye.getCenterY()-leftEye.getRadiusY()*1.1,rightEye.getCenterX()-leftEye.getRadiusX()*0.75,rightEye.getCenterY()-leftEye.getRadiusY()*0.25);
            }
        }
        
        // Eyebrow stroke width
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);    
    }
    
}
