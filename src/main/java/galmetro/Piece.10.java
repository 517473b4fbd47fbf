package galmetro;
import javafx.scene.effect.Bloom;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * A figure drawn from JavaFX shapes. drawCharacter re-places and recolours every shape from the
 * fields, so all geometry scales with pieceWidth around (pieceX, pieceY).
 */
public class Piece {

    private int numClubs;
   
    private boolean activated;
  
    private boolean club0Activated;
    private boolean club1Activated;
    
    private boolean letterMode = false;
    
    private final Bloom bloom = new Bloom();
    
  
    private double pieceX;
    private double pieceY;
    private double pieceWidth;
   
    private double characterStrokeWidth = 2.0;
 
    private Color pieceFill1 = pieceFill1Original;
  
    private Color eyeFill = Color.WHITE;
   
    private Color lineColor1 = lineColor1Original;
    
    /**
     * Proportional coordinates (0,0) to (1,0) run the gradient left to right across each shape's
     * own bounds, whatever its size.
     */
    private LinearGradient gradient = new LinearGradient (0, 0, 1, 0, true, CycleMethod.NO_CYCLE, normalStops);
    private LinearGradient gradientLine = new LinearGradient (0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);
    
    private Color activatedOutlineColor;
    private Color activatedFillColor;

    
    private Ellipse body;
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    private Polyline mouth;
    private Polyline leftArm;
    private Polyline rightArm;
    private Polyline leftLeg;
    private Polyline rightLeg;
    private Text letter;
    
    private final Text club0;
    private final Text club1;
    /**
     * Draws the character.
     */
public void drawCharacter () {
   
        
        
        // getPoints().addAll appends, so without these clears each redraw would add new segments
        // to the old limbs instead of replacing them.
        leftArm.getPoints().clear();
        rightArm.getPoints().clear();
        leftLeg.getPoints().clear();
        rightLeg.getPoints().clear(); 
        //Body / Torso
        body.setCenterX(pieceX);
        body.setCenterY(pieceY);
        // The body is slightly taller than wide: with pieceWidth 70, radii are 35 across and 38.5
        // down.
        body.setRadiusX(pieceWidth / 2);
        body.setRadiusY(pieceWidth * 1.1 / 2);
        body.setFill(pieceFill1);
        
        body.setStrokeWidth(characterStrokeWidth);
        // The mouth is cleared here and refilled by exactly one case of the letter switch below.
        mouth.getPoints().clear();
        mouth.setStrokeWidth(1);
        // The eyes must be set before the eyebrows and pupils, which read their centres and radii.
        // With pieceWidth 70 each eye sits 14 left or right and 14 above centre.
        leftEye.setCenterX(pieceX - (pieceWidth / 5));
        leftEye.setCenterY(pieceY - (pieceWidth / 5));
        leftEye.setRadiusX(pieceWidth / 7);
        leftEye.setRadiusY(pieceWidth / 7);
        leftEye.setStroke(lineColor1);
        leftEye.setFill(eyeFill);
        
        rightEye.setCenterX(pieceX + (pieceWidth / 5));
        rightEye.setCenterY(pieceY - (pieceWidth / 5));
        // The right eye is slightly larger than the left: radius about 10.8 against 10 at
        // pieceWidth 70.
        rightEye.setRadiusX(pieceWidth / 6.5);
        rightEye.setRadiusY(pieceWidth / 6.5);
        rightEye.setStroke(lineColor1);
        rightEye.setFill(eyeFill);
        
        // Eyebrows are rebuilt only for one or two clubs. With any other count, their points stay
        // as the last draw left them.
        if (numClubs == 1) {
            leftEyebrow.getPoints().clear();
            
            // With an eye radius of 10, this brow runs from 12.5 above the centre on the outer
            // side to 7.5 above on the inner side.
            leftEyebrow.getPoints().addAll(
            new Double[] {
            leftEye.getCenterX() - (leftEye.getRadiusX() * .50), leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            leftEye.getCenterX() + (leftEye.getRadiusX() * .75), leftEye.getCenterY() - (leftEye.getRadiusY() * .75),
            
            
            });
            
            rightEyebrow.getPoints().clear();
            
            rightEyebrow.getPoints().addAll(
            new Double[] {
            rightEye.getCenterX() + (leftEye.getRadiusX() * .50), rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            rightEye.getCenterX() - (leftEye.getRadiusX() * .75), rightEye.getCenterY() - (leftEye.getRadiusY() * .75),
            
            });
        }
        else if (numClubs == 2) {
            leftEyebrow.getPoints().clear();
            
            leftEyebrow.getPoints().addAll(
            new Double[] {
            leftEye.getCenterX() - (leftEye.getRadiusX() * .50), leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            leftEye.getCenterX() + (leftEye.getRadiusX() * .75), leftEye.getCenterY() - (leftEye.getRadiusY() * .25),
            
            
            });
            
            rightEyebrow.getPoints().clear();
            
            rightEyebrow.getPoints().addAll(
            new Double[] {
            rightEye.getCenterX() + (leftEye.getRadiusX() * .50), rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            rightEye.getCenterX() - (leftEye.getRadiusX() * .75), rightEye.getCenterY() - (leftEye.getRadiusY() * .25)});
        }
        // Each letter sets its own pupil offset and mouth shape. The string switch would throw
        // NullPointerException on null text. An empty or unlisted letter falls to the default
        // case.
        switch (letter.getText()) {
            case "R":
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY());
                // Left pupils are a third of the eye radius and right pupils about 0.4 of it,
                // matching the larger right eye.
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
        
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                mouth.getPoints().addAll(
                new Double[] {
                    pieceX, pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 3.1)
                });
                
                mouth.setStroke(lineColor1);
            break;
            case "O":
                
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 6));
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
        
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 6));
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                 mouth.getPoints().addAll(
                new Double[] {
                    pieceX + (pieceWidth / 20), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 6.2)
                });
                 mouth.setStroke(lineColor1);
            break;
                
            case "Y":
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 3.1),
                    pieceX, pieceY + (pieceWidth / 4.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
                
             case "G":
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 6));
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 6));
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 20), pieceY + (pieceWidth / 3.1),
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 6.2)
                });
                  mouth.setStroke(lineColor1);
            break;
                
              case "B":
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY());
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX, pieceY + (pieceWidth / 3.1)
                });
                mouth.setStroke(lineColor1);
            break;
                
            case "A": 
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3));
                // Both eyes share the same centre Y, so offsetting from the left eye here lands at
                // the same height as from the right.
                rightPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 6.2),
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX - (pieceWidth / 20), pieceY + (pieceWidth / 3.1)
                });
                 mouth.setStroke(lineColor1);
            break;
                
            case "P":
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY() + (rightEye.getRadiusY() / 2.5));
                // Here the right pupil is wider than tall: radii about 4.8 by 3.6 for an eye
                // radius of 10.8.
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.25);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 3);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 4.1),
                    pieceX, pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 4.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
            case "Z":
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 6.2),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 20), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
            default:
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY());
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
        }


       

        // The activated outline takes the current body fill colour, so the glow matches the
        // piece's colour on every redraw.
        if (activated) {
            activatedOutlineColor = pieceFill1;
            body.setStroke(activatedOutlineColor);
            body.setFill(activatedFillColor);
            body.setEffect(bloom);
            
            leftArm.setStroke(activatedOutlineColor);
            leftArm.setStrokeWidth(characterStrokeWidth);
            leftArm.setEffect(bloom);
            
            rightArm.setStroke(activatedOutlineColor);
            rightArm.setStrokeWidth(characterStrokeWidth);
            rightArm.setEffect(bloom);
            
            leftLeg.setStroke(activatedOutlineColor);
            leftLeg.setStrokeWidth(characterStrokeWidth);
            leftLeg.setEffect(bloom);
            
            rightLeg.setStroke(activatedOutlineColor);
            rightLeg.setStrokeWidth(characterStrokeWidth);
        
            letter.setStroke(activatedOutlineColor);
            letter.setFill(activatedOutlineColor);
            letter.setEffect(bloom);
        } else {
            body.setStroke(lineColor1);
            body.setEffect(null);
            
            leftArm.setStroke(lineColor1);
            leftArm.setStrokeWidth(characterStrokeWidth);
            leftArm.setEffect(null);
            
            rightArm.setStroke(lineColor1);
            rightArm.setStrokeWidth(characterStrokeWidth);
            rightArm.setEffect(null);
            
            leftLeg.setStroke(lineColor1);
            leftLeg.setStrokeWidth(characterStrokeWidth);
            leftLeg.setEffect(null);
            
            rightLeg.setStroke(lineColor1);
            rightLeg.setStrokeWidth(characterStrokeWidth);
            rightLeg.setEffect(null);
            
            letter.setStroke(lineColor1);
            letter.setFill(lineColor1);
            letter.setEffect(null);
        }
        
        // Each club glows on its own flag, independent of whether the piece itself is activated.
        if (club0Activated) {
            club0.setFill(activatedFillColor);
            club0.setStroke(lineColor1);
            club0.setEffect(bloom);
        } else {
            club0.setFill(lineColor1);
            club0.setStroke(lineColor1);
            club0.setEffect(null);
        }
        
        if (club1Activated) {
            club1.setFill(activatedFillColor);
            club1.setStroke(lineColor1);
            club1.setEffect(bloom);
        } else {
            club1.setFill(lineColor1);
            club1.setStroke(lineColor1);
            club1.setEffect(null);
        }
        
        // Limbs are added after the colour block. Only their points depend on position; strokes
        // were already set above.
        leftArm.getPoints().addAll(
            new Double[] {
                pieceX - (pieceWidth / 1.3), pieceY + (pieceWidth / 3.1),
                pieceX - (pieceWidth / 2), pieceY
                });
        
        rightArm.getPoints().addAll(
            new Double[] {
                pieceX + (pieceWidth / 2.03), pieceY + (pieceWidth / 10),
                pieceX + (pieceWidth / 1.3), pieceY + (pieceWidth / 3.3)
                
                });
        // Round caps keep the short two-point limb segments from looking cut off at the ends.
        leftArm.setStrokeLineCap(StrokeLineCap.ROUND);
        rightArm.setStrokeLineCap(StrokeLineCap.ROUND);
        
        leftLeg.getPoints().addAll(
            new Double[] {
                pieceX - (pieceWidth / 1.5), pieceY + (pieceWidth / 1.5) ,
                pieceX - (pieceWidth / 2.72), pieceY + (pieceWidth / 2.7)
                
                });
        
        rightLeg.getPoints().addAll(
            new Double[] {
                pieceX + (pieceWidth / 3.0), pieceY + (pieceWidth / 2.4),
                pieceX + (pieceWidth / 1.5), pieceY + (pieceWidth / 1.4)
                
            });
        leftLeg.setStrokeLineCap(StrokeLineCap.ROUND);
        rightLeg.setStrokeLineCap(StrokeLineCap.ROUND);

        // Club glyphs are placed only when clubs exist. club1 is positioned only with two clubs,
        // otherwise it keeps whatever it last had.
        if (numClubs > 0) {
            // The font size is pieceWidth / 0.6, about 1.67 times the width, e.g. about 116.7 at
            // pieceWidth 70, so the glyph stands taller than the body.
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, (pieceWidth / .6)));
            club0.setText("!");
            // At pieceWidth 70, club0 sits about 73.8 left of centre, just beyond the left arm's
            // outer end.
            club0.setX(pieceX - (pieceWidth / 1.3) - (pieceWidth / 3.5));
            club0.setY(pieceY + (pieceWidth / 1.5) - (pieceWidth / 35));
            
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, (pieceWidth / .6)));
                club1.setText("!");
                club1.setX(pieceX + (pieceWidth / 1.5) - (pieceWidth / 6));
                club1.setY(pieceY + (pieceWidth / 1.4) - (pieceWidth / 30));
            }
        }
        
        // This must stay after the activated and plain colour blocks. It overwrites their strokes
        // and the body fill with the gradients whenever letter mode is off and no letter is set,
        // including while activated.
        if (letterMode == false && letter.getText().isEmpty()){
        body.setFill (gradient);
        body.setStroke(gradientLine);
        leftArm.setStroke(gradientLine);
        rightArm.setStroke(gradientLine);
        leftLeg.setStroke(gradientLine);
        rightLeg.setStroke(gradientLine);
        mouth.setStroke(gradientLine);
        leftEye.setStroke(gradientLine);
        rightEye.setStroke(gradientLine);
        leftPupil.setStroke(gradient);
   
        rightPupil.setStroke(gradient);
        }
        
        // Both brows take the left eye radius as their width, e.g. 10 at pieceWidth 70, so they
        // thicken as the piece grows.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX());
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX());
       
    }

}
