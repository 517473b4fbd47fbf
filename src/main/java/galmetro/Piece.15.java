package galmetro;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

public class Piece {

    private Color pieceFill1 = pieceFill1Original;
    private Color chambergonEyeFill = new Color(1, 1, 1, 0.95);
    private Color lineColor1 = lineColor1Original;
    private Color lineColor2 = Color.DARKSLATEGREY;
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(),
                                         Color.DARKSLATEGREY.getGreen(),
                                         Color.DARKSLATEGREY.getBlue(),
                                         0.95);
    private LinearGradient gradient = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, normalStops);
    private LinearGradient gradientDomeBowl = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsDomeBowl);

    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;

    // Emoji face bits:
    private Ellipse rightEye, leftEye;
    private Ellipse rightPupil, leftPupil;
    private Polyline leftEyebrow, rightEyebrow;
    private Polyline mouth;
    private Text letter;

    private final Text club0;
    private final Text club1;

    private boolean letterMode = false;
    
    /**
     * Rebuilds the dome, clubs and face from the current piece position, width, tall flag, club
     * count and letter. The chamber bounds must be recomputed first because every later step reads
     * them.
     */
    public void drawDome()
    {    
        // Determine important coordinates of the dome-chamber (chamber 1):
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        
        // Cleared before refilling so repeated calls do not keep adding points. The outline is
        // only the two ends of the chamber's bottom edge.
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll( new Double[] {
        chamber1Left, chamber1Bottom,
        chamber1Right, chamber1Bottom
        } );

        domeBowl0.setStartX(chamber1Left);
        domeBowl0.setStartY(chamber1Bottom);
        domeBowl0.setEndX(chamber1Right);
        domeBowl0.setEndY(chamber1Bottom);
        
        // Both control points sit at the same height above chamber1Top, so the curve is symmetric.
        // With pieceWidth 100 they sit 24 above the top when tall and 15 when not.
        if (tall)
        {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Top - pieceWidth*0.24);
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Top - pieceWidth*0.24);
        }
        else
        {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Top - pieceWidth*0.15);
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Top - pieceWidth*0.15);
        }

        // domeBowl1 repeats domeBowl0's geometry exactly but is always filled white. Any change to
        // one curve's control points should be made to the other as well.
        domeBowl1.setStartX(chamber1Left);
        domeBowl1.setStartY(chamber1Bottom);
        domeBowl1.setEndX(chamber1Right);
        domeBowl1.setEndY(chamber1Bottom);
        
        if (tall)
        {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Top - pieceWidth*0.24);
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Top - pieceWidth*0.24);
        }
        else
        {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Top - pieceWidth*0.15);
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Top - pieceWidth*0.15);
        }
        
        domeBowl1.setFill(Color.WHITE);

        letter.setX(getPieceX() + 2);
        letter.setY(getPieceY() - 2);
        
        // Set club initial properties:
        club0.setFill(lineColor2);
        club0.setStroke(lineColor2);
        
        club1.setFill(lineColor2);
        club1.setStroke(lineColor2);

        // club0 is set up only when numClubs is above zero, and club1 only when it is exactly 2.
        if (numClubs > 0)
        {
            if (tall)
            {
                // The font size is pieceWidth divided by the constant, so pieceWidth 90 gives a
                // 100-point club when tall.
                club0.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/0.9)); // Adjust the last number to change the size of the club
                club0.setText("!");
                club0.setX(chamber1Left - pieceWidth/3.5);
                club0.setY(chamber1Bottom);
            }
            else
            {
                club0.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/1.22));
                club0.setText("!");
                club0.setX(chamber1Left - pieceWidth/5.25);
                club0.setY(chamber1Bottom);
            }

            if (numClubs == 2)
            {
                if (tall)
                {
                    club1.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/0.9));
                    club1.setText("!");
                    club1.setX(chamber1Right - pieceWidth/11);
                    club1.setY(chamber1Bottom);
                }
                else
                {
                    club1.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/1.22));
                    club1.setText("!");
                    club1.setX(chamber1Right - pieceWidth/12);
                    club1.setY(chamber1Bottom);
                }
            }
        }
        
        // Face:
        
        mouth.getPoints().clear();
        
        // Modify depending on size:
        if (tall)
        {
            // Controlling the mouth:
            switch(letter.getText())
            {
                // The mouth points are offsets from pieceX and pieceY scaled by pieceWidth. For
                // example, pieceWidth 100 places the first R point at pieceX + 91.5, pieceY - 6.5.
                // R, O, Y and Z sit near the right edge, and G, B, A and P near the left.
                case "R":
                    mouth.getPoints().addAll( new Double[] {
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.065,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.135 } );
                    mouth.setStroke(lineColor1);
                    break;

                case "O":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.90, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Y":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.88, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.085,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05 });
                    // Y is the only letter whose mouth is stroked gold rather than lineColor1.
                    mouth.setStroke(Color.GOLD);
                    break;

                case "G":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.10, pieceY - pieceWidth*0.10,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.10,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.05 });
                    mouth.setStroke(lineColor1);
                    break;

                case "B":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.065,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.135 });
                    mouth.setStroke(lineColor1);
                    break;

                case "A":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.10, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.10 });
                    mouth.setStroke(lineColor1);
                    break;

                case "P":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.050, pieceY - pieceWidth*0.085,
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.120, pieceY - pieceWidth*0.085 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Z":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.9, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1 });
                    mouth.setStroke(lineColor1);
                    break;

                default:
                    break;
            }
        }
        else
        {
            // Controlling the mouth:
            switch(letter.getText())
            {
                case "R":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.935, pieceY - pieceWidth*0.045,
                    pieceX + pieceWidth*0.960, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.935, pieceY - pieceWidth*0.095 });
                    mouth.setStroke(lineColor1);
                    break;

                case "O":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.92, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.03 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Y":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.9, pieceY - pieceWidth*0.02,
                    pieceX + pieceWidth*0.93, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.02 });
                    mouth.setStroke(Color.GOLD);
                    break;

                case "G":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.08, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.04, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.04, pieceY - pieceWidth*0.03 });
                    mouth.setStroke(lineColor1);
                    break;

                case "B":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.065, pieceY - pieceWidth*0.045,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.065, pieceY - pieceWidth*0.095});
                    mouth.setStroke(lineColor1);
                    break;

                case "A":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.080, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.07 });
                    mouth.setStroke(lineColor1);
                    break;

                case "P":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.06,
                    pieceX + pieceWidth*0.070, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.100, pieceY - pieceWidth*0.06 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Z":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.92, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.07 });
                    mouth.setStroke(lineColor1);
                    break;

                default:
                    break;
            }
        }

        // Set Fills to suit:
        if (letterMode || !letter.getText().isEmpty())
        {
            domeBowl0.setFill(pieceFill1);
            domeBowl0.setStroke(lineColor1);

            chamber1Outline.setStroke(lineColor1);
        }
        else
        {
            domeBowl0.setFill(gradientDomeBowl);
            
            domeBowl0.setStroke(gradient);

            chamber1Outline.setStroke(gradient);
        }
        
        // Adjust face:

        if (!letterMode)
        {
            leftEye.setRadiusX(pieceWidth/7);
            leftEye.setRadiusY(pieceWidth/7);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth/5);
            leftEye.setCenterY(chamber1Top + leftEye.getRadiusY()/2.5);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            // The right eye is slightly larger than the left, with radius pieceWidth/6.5 against
            // pieceWidth/7.
            rightEye.setRadiusX(pieceWidth/6.5);
            rightEye.setRadiusY(pieceWidth/6.5);
            rightEye.setCenterX(pieceCenterX + pieceWidth/5);
            // This uses the left eye's radius so that both eyes share the same centre height.
            rightEye.setCenterY(chamber1Top + leftEye.getRadiusY()/2.5);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            // The left pupil is shifted right and the right pupil left, so both look inward. Their
            // sizes differ along with the eyes.
            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX()/4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX()/3);
            leftPupil.setRadiusY(leftEye.getRadiusX()/3);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX()/3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX()/2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX()/2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            // Eyebrows:
            if (numClubs == 1)
            {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll( new Double[] {
                leftEye.getCenterX() - leftEye.getRadiusX()*0.5, leftEye.getCenterY() - leftEye.getRadiusY()*1.25,
                leftEye.getCenterX() + leftEye.getRadiusX()*0.75, leftEye.getCenterY() - leftEye.getRadiusY()*0.75
                } );
                
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll( new Double[] {
                rightEye.getCenterX() + leftEye.getRadiusX()*0.5, rightEye.getCenterY() - leftEye.getRadiusY()*1.25,
                rightEye.getCenterX() - leftEye.getRadiusX()*0.75, rightEye.getCenterY() - leftEye.getRadiusY()*0.75
                } );                
            }
            else if (numClubs == 2)
            {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll( new Double[] {
                leftEye.getCenterX() - leftEye.getRadiusX()*0.2, leftEye.getCenterY() - leftEye.getRadiusY()*1.1,
                leftEye.getCenterX() + leftEye.getRadiusX()*0.75, leftEye.getCenterY() - leftEye.getRadiusY()*0.25
                } );
                
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll( new Double[] {
                rightEye.getCenterX() + leftEye.getRadiusX()*0.2, rightEye.getCenterY() - leftEye.getRadiusY()*1.1,
                rightEye.getCenterX() - leftEye.getRadiusX()*0.75, rightEye.getCenterY() - leftEye.getRadiusY()*0.25
                } );
            }
        }
        
        // This runs even in letter mode and uses the left eye's last radius. With pieceWidth 70
        // that radius is 10, so the brow stroke is about 7.41.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
    }
    
    private boolean tall;
    private int numClubs;

    private double pieceX;
    private double pieceY;
    private double pieceWidth;
    private double pieceCenterX;
    /**
     * This is the stroke width used for the eye outlines.
     */
    private double standardStrokeWidth = 2;

    // The dome:
    private CubicCurve domeBowl0;
    private CubicCurve domeBowl1;
    private Polygon chamber1Outline;
}
