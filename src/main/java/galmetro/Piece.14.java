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
 * Draws one piece as two mirrored chambers: chamber1 points up with its apex at pieceY, and
 * chamber2 points down with its apex at chamber2Bottom. Each chamber gets extruded background
 * faces, up to two "!" club texts and a face. Every shape field must be non-null before drawPulsar
 * runs, because it only updates shapes and never creates them.
 */
public class Piece {

    private int numClubs;
    private boolean activated;
    private boolean club0Activated;
    private boolean club1Activated;
    private boolean letterMode = false;
    /**
     * This single Bloom is shared by every lit outline and club, so changing its settings changes
     * all of them at once.
     */
    private final Bloom bloom = new Bloom();

    private double pieceX;
    private double pieceY;
    private double pieceWidth;
    private double pieceHeight;

    private double standardStrokeWidth = 2.0;
    /**
     * This is about 0.866. It is used as the height of an equilateral triangle per unit side, e.g.
     * a pieceWidth of 100 puts point4_0y 86.6 below pieceY.
     */
    private double sin60 = Math.sin(Math.PI / 3.0);

    private Polygon chamber1Outline;
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundTopSideA;
    private Polygon chamber1BackgroundTopSideB;
    private Polygon chamber1BackgroundTopSideC;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;

    private Polygon chamber1BackgroundBackSide;

    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(), Color.LIGHTGREY.getGreen(),
            Color.LIGHTGREY.getBlue(), backgroundFillTransparency);
    /**
     * Each LIGHTGREY channel is about 0.827, so adding 0.1 gives about 0.927. A larger offset
     * would push a channel past 1.0, and the Color constructor throws IllegalArgumentException on
     * that.
     */
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed() + 0.1, Color.LIGHTGREY.getGreen() + 0.1,
            Color.LIGHTGREY.getBlue() + 0.1, backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(),
            backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(),
            Color.DARKGREY.getBlue(), 1.0);
    private Color chambergonEyeFill = new Color(1.0, 1.0, 1.0, 0.95);
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(),
            Color.DARKSLATEGREY.getBlue(), 0.95);
    /**
     * This is proportional and runs from the left edge to the right edge of whichever shape uses
     * it, so each outline and club gets the full gradient across its own bounds.
     */
    private LinearGradient gradientLine = new LinearGradient(0.0, 0.0, 1.0, 0.0, true, CycleMethod.NO_CYCLE, stopsLines);

    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;
    private double chamber1BackgroundLeft;
    private double chamber1BackgroundRight;
    private double chamber1BackgroundMiddleLeft;
    private double chamber1BackgroundMiddleRight;
    private double chamber1BackgroundBottomLeft;
    private double chamber1BackgroundBottomRight;
    private double chamber1BackgroundMidpoint;

    private double chamber1BackgroundTop;
    private double chamber1BackgroundMiddleY;
    private double chamber1BackgroundBottom;

    /**
     * At construction pieceX and pieceWidth are still 0.0, so this starts at 0.0. It only becomes
     * meaningful once drawPulsar recomputes it.
     */
    private double point0_5x = pieceX + pieceWidth / 5.75;
    private double point1_0y;
    private double point1_5x;
    private double point2_0x;
    private double point2_5x;
    private double point3_5x;
    private double point4_0y;
    private double point5_0x;

    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundBottomSideA;
    private Polygon chamber2BackgroundBottomSideB;
    private Polygon chamber2BackgroundBottomSideC;
    private Polygon chamber2BackgroundLeftSide;

    private Polygon chamber2BackgroundBackSide;

    private double chamber2Left;
    private double chamber2Right;
    private double chamber2Top;
    private double chamber2Bottom;
    private double chamber2BackgroundRight;
    private double chamber2BackgroundLeft;
    private double chamber2BackgroundMiddleLeft;
    private double chamber2BackgroundMiddleRight;
    private double chamber2BackgroundMidpoint;
    private double chamber2BackgroundTopLeft;
    private double chamber2BackgroundTopRight;

    private double chamber2BackgroundTop;
    private double chamber2BackgroundMiddleY;
    private double chamber2BackgroundBottom;

    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;

    private final Text club0;
    private final Text club1;

    // Recomputes all geometry and redraws both chambers, their backgrounds, the clubs and the face
    public void drawPulsar() {
        // These run first because every point and polygon below reads the chamber, height and
        // background fields as they stand after this block.
        setChamber1Left();
        setChamber1Right();
        setChamber2Left();
        setChamber2Right();
        setChamber1Top();
        setChamber2Bottom();
        setChamber1Bottom();
        setChamber2Top();
        setPieceHeight();
        setPieceCenterY();
        setChamber1CenterX();
        setChamber2CenterX();
        setBackgroundVariables();

        // The x points mirror about the centre. With pieceX 0 and pieceWidth 115: 0.5x is 20, 1.5x
        // is 38.3, 2.5x is 76.7 and 3.5x is 95, so 0.5x and 3.5x each sit 20 in from an edge.
        point0_5x = pieceX + pieceWidth / 5.75;
        point1_0y = pieceY + pieceHeight / 4.0;
        point1_5x = pieceX + pieceWidth / 3.0;
        point2_0x = getPieceCenterX();
        point2_5x = pieceX + 2.0 * pieceWidth / 3.0;
        point3_5x = pieceX + 4.75 * pieceWidth / 5.75;
        point4_0y = pieceY + sin60 * pieceWidth;
        point5_0x = point2_0x;

        setChamber1Background();
        setChamber2Background();

        // The polygons live across redraws, so each point list is cleared before refilling.
        // Otherwise vertices would pile up on every call.
        chamber1Outline.getPoints().clear();

        // These are seven x,y pairs. The outline starts at the bottom left, runs out to the left
        // arm, climbs to the apex at (centre, pieceY) and comes back down the right side.
        chamber1Outline.getPoints().addAll(
                new Double[]{
                        point0_5x, chamber1Bottom,
                        pieceX, point1_0y,
                        point1_5x, point1_0y,
                        point2_0x, pieceY,
                        point2_5x, point1_0y,
                        chamber1Right, point1_0y,
                        point3_5x, chamber1Bottom
                }
        );

        chamber1Outline.setFill(pieceFill1);

        // Both branches set stroke and effect every time. Because the shapes persist, a piece that
        // is switched off must lose its bloom explicitly through setEffect(null).
        if (activated) {
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        } else {
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }

        // The club styling runs whatever numClubs is. Only the text and position below depend on
        // the count.
        if (club0Activated) {
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        } else {
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }

        if (club1Activated) {
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        } else {
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }

        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll(new Double[]{point0_5x, chamber1Bottom, chamber1BackgroundBottomLeft, chamber1BackgroundBottom, chamber1BackgroundBottomRight, chamber1BackgroundBottom, point3_5x, chamber1Bottom});
        chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        chamber1BackgroundBottomSide.setFill(otherSideFill);

        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(new Double[]{point0_5x, chamber1Bottom, chamber1Left, point1_0y, chamber1BackgroundLeft, chamber1BackgroundMiddleY, chamber1BackgroundBottomLeft, chamber1BackgroundBottom});
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
        chamber1BackgroundLeftSide.setFill(otherSideFill);

        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(new Double[]{point3_5x, chamber1Bottom, chamber1Right, point1_0y, chamber1BackgroundRight, chamber1BackgroundMiddleY, chamber1BackgroundBottomRight, chamber1BackgroundBottom});
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        chamber1BackgroundRightSide.setFill(rightSideFill);

        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll(new Double[]{chamber1Left, point1_0y, point1_5x, point1_0y, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY, chamber1BackgroundLeft, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);
        chamber1BackgroundTopSide.setFill(topSideFill);

        chamber1BackgroundTopSideC.getPoints().clear();
        chamber1BackgroundTopSideC.getPoints().addAll(new Double[]{chamber1Right, point1_0y, point2_5x, point1_0y, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundRight, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSideC.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideC.setFill(topSideFill);

        chamber1BackgroundTopSideA.getPoints().clear();
        chamber1BackgroundTopSideA.getPoints().addAll(new Double[]{point1_5x, point1_0y, point2_0x, chamber1Top, chamber1BackgroundMidpoint, chamber1BackgroundTop, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSideA.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideA.setFill(otherSideFill);

        chamber1BackgroundTopSideB.getPoints().clear();
        chamber1BackgroundTopSideB.getPoints().addAll(new Double[]{point2_0x, chamber1Top, point2_5x, point1_0y, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundMidpoint, chamber1BackgroundTop});
        chamber1BackgroundTopSideB.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideB.setFill(rightSideFill);

        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(new Double[]{chamber1BackgroundBottomLeft, chamber1BackgroundBottom, chamber1BackgroundLeft, chamber1BackgroundMiddleY, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY, chamber1BackgroundMidpoint, chamber1BackgroundTop, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundRight, chamber1BackgroundMiddleY, chamber1BackgroundBottomRight, chamber1BackgroundBottom});
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        chamber1BackgroundBackSide.setFill(otherSideFill);

        chamber2Outline.getPoints().clear();

        // This is the mirror of chamber1. It uses the same x points, but the apex is at
        // (point5_0x, chamber2Bottom) and the arms lie on point4_0y.
        chamber2Outline.getPoints().addAll(
                new Double[]{
                        point3_5x, chamber2Top,
                        chamber2Right, point4_0y,
                        point2_5x, point4_0y,
                        point5_0x, chamber2Bottom,
                        point1_5x, point4_0y,
                        pieceX, point4_0y,
                        point0_5x, chamber2Top
                }
        );

        chamber2Outline.setFill(pieceFill2);

        // With numClubs of 0, neither text is set here and both keep whatever they held before.
        // club1 is placed only when the count is exactly 2.
        if (numClubs > 0) {
            // The font size is 1.25 times pieceWidth, e.g. a width of 80 gives a size of 100.
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 0.8));
            club0.setText("!");
            club0.setX(chamber2Left - pieceWidth / 3.75);
            club0.setY(chamber2Bottom - pieceWidth / 35.0);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 0.8));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 6.7);
                club1.setY(chamber2Bottom - pieceWidth / 35.0);
            }
        }

        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(new Double[]{point0_5x, chamber2Top, point3_5x, chamber2Top, chamber2BackgroundTopRight, chamber2BackgroundTop, chamber2BackgroundTopLeft, chamber2BackgroundTop});
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);
        chamber2BackgroundTopSide.setFill(otherSideFill);

        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(new Double[]{chamber2Left, point4_0y, point0_5x, chamber2Top, chamber2BackgroundTopLeft, chamber2BackgroundTop, chamber2BackgroundLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        chamber2BackgroundLeftSide.setFill(otherSideFill);

        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(new Double[]{point3_5x, chamber2Top, chamber2Right, point4_0y, chamber2BackgroundRight, chamber2BackgroundMiddleY, chamber2BackgroundTopRight, chamber2BackgroundTop});
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);
        chamber2BackgroundRightSide.setFill(rightSideFill);

        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(new Double[]{chamber2Left, point4_0y, point1_5x, point4_0y, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY, chamber2BackgroundLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSide.setFill(otherSideFill);

        chamber2BackgroundBottomSideC.getPoints().clear();
        chamber2BackgroundBottomSideC.getPoints().addAll(new Double[]{chamber2Right, point4_0y, point2_5x, point4_0y, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundRight, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSideC.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideC.setFill(pieceFill2);

        chamber2BackgroundBottomSideA.getPoints().clear();
        chamber2BackgroundBottomSideA.getPoints().addAll(new Double[]{point1_5x, point4_0y, point2_0x, chamber2Bottom, chamber2BackgroundMidpoint, chamber2BackgroundBottom, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSideA.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideA.setFill(pieceFill2);

        chamber2BackgroundBottomSideB.getPoints().clear();
        chamber2BackgroundBottomSideB.getPoints().addAll(new Double[]{point2_0x, chamber2Bottom, point2_5x, point4_0y, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundMidpoint, chamber2BackgroundBottom});
        chamber2BackgroundBottomSideB.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideB.setFill(rightSideFill);

        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(new Double[]{chamber2BackgroundTopLeft, chamber2BackgroundTop, chamber2BackgroundLeft, chamber2BackgroundMiddleY, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY, chamber2BackgroundMidpoint, chamber2BackgroundBottom, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundRight, chamber2BackgroundMiddleY, chamber2BackgroundTopRight, chamber2BackgroundTop});
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);
        chamber2BackgroundBackSide.setFill(otherSideFill);

        // In letter mode the eyes, pupils and brows are not repositioned and keep their last
        // geometry.
        if (!letterMode) {
            // The right eye is slightly larger than the left. With a width of 91, the left radius
            // is 13 and the right radius is 14.
            leftEye.setRadiusX(pieceWidth / 7.0);
            leftEye.setRadiusY(pieceWidth / 7.0);
            // The left eye is pushed half its radius further left than point1_5x. The right eye is
            // pushed 0.45 of its radius further right than point2_5x.
            leftEye.setCenterX(point1_5x - leftEye.getRadiusX() * 0.5);
            leftEye.setCenterY(point1_0y);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);
            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setCenterX(point2_5x + rightEye.getRadiusX() * 0.45);
            rightEye.setCenterY(point1_0y);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);
            // Both pupils are offset toward the centre of the piece: the left one by r/4 and the
            // right one by r/3.5. This makes the eyes look inward.
            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4.0);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3.0);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3.0);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);
            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);
            // Both brows scale by leftEye's radius, including the right brow. For any count other
            // than 1 or 2, the brows keep their previous points.
            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                // With r of 13, this brow runs from (cx-6.5, cy-16.25) down to (cx+9.75, cy-9.75),
                // sloping toward the centre.
                leftEyebrow.getPoints().addAll(new Double[]{
                        leftEye.getCenterX() - leftEye.getRadiusX() * 0.5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        leftEye.getCenterX() + leftEye.getRadiusX() * 0.75, leftEye.getCenterY() - leftEye.getRadiusY() * 0.75
                });
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                        rightEye.getCenterX() + leftEye.getRadiusX() * 0.5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        rightEye.getCenterX() - leftEye.getRadiusX() * 0.75, rightEye.getCenterY() - leftEye.getRadiusY() * 0.75
                });
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                // This brow is steeper than the single-club brow. With r of 13, it runs from
                // (cx-2.6, cy-14.3) to (cx+9.75, cy-3.25).
                leftEyebrow.getPoints().addAll(new Double[]{
                        leftEye.getCenterX() - leftEye.getRadiusX() * 0.2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * 0.75, leftEye.getCenterY() - leftEye.getRadiusY() * 0.25
                });
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                        rightEye.getCenterX() + leftEye.getRadiusX() * 0.2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * 0.75, rightEye.getCenterY() - leftEye.getRadiusY() * 0.25
                });
            }
        }

        // This line runs in both modes, so in letter mode the width comes from whatever radius
        // leftEye last held. For example, a radius of 13.5 gives a width of 10.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }

}
