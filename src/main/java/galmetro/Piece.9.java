package galmetro;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

public class Piece {

    private boolean displayInput = false;
    private int cardNumber;
    private Text cardNumberText;
    private HBox input = new HBox();
    private double pieceX;
    private double pieceY;
    private double pieceWidth;
    private double pieceCenterX;
    private double pieceCenterY;
    private Polygon chamber1Outline;
    private Polyline leftCrossOut;
    private Polyline rightCrossOut;
    private Polyline inputBoxAnchor;
    private final Color darkGrayTransparent = new Color(Color.DARKGRAY
            .getRed(), Color.DARKGRAY.getGreen(),
            Color.DARKGRAY.getBlue(), 0.7);
    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;
    private double chamber2Bottom;
    private TextField code;
    private TextField rule;
    private TextField lines;

    public void setUpInputBoxAnchor(double x, double y) {
        
        // While the input is hidden, nothing is recomputed and the anchor line keeps its previous
        // points.
        if (displayInput) {
            
            double inputLeft = this.input.getLayoutX();
            double inputTop = this.input.getLayoutY();
            double inputRight = inputLeft + this.input.getWidth();
            double inputBottom = inputTop + this.input.getHeight();
            double inputCenterX = (inputLeft + inputRight) / 2;
            double inputCenterY = (inputTop + inputBottom) / 2;
            double originX, originY;

            // The anchor line ends at the piece center, so both center values are refreshed before
            // use.
            this.setPieceCenterX();
            this.setPieceCenterY();

            // A layout X of zero is taken to mean the input box has not been placed yet, so the
            // line starts at the given point instead of at an edge of the box.
            if (inputLeft == 0) {
                originX = x;
                originY = y;
            } else {
                // If the box overlaps the chambers' vertical span in any way, the line leaves from
                // its vertical center. Otherwise it leaves from the edge facing the card.
                if ((inputTop < this.getChamber2Bottom() && inputTop > this.getChamber1Top())
                        || (inputBottom < this.chamber2Bottom && inputBottom > this.chamber1Top)
                        || (inputTop < this.chamber1Top && inputBottom > this.chamber2Bottom)) {
                    originY = inputCenterY;
                } else if (inputBottom < this.chamber1Top) {   // input is above chamber 1
                    originY = inputBottom;
                } else if (inputTop > this.chamber2Bottom) { // input is below both chambers
                    originY = inputTop;
                } else {
                    originY = inputCenterY;
                }

                // Horizontally, overlap uses the box center. A box wholly to the right uses its
                // left edge, and one wholly to the left uses its right edge.
                if ((inputLeft > this.getPieceAreaBottomLeftX() 
                        && inputLeft < this.getPieceAreaBottomRightX()) 
                        || (inputRight > this.getPieceAreaBottomLeftX()
                        && inputRight < this.getPieceAreaBottomRightX())
                        || (inputLeft < this.getPieceAreaBottomLeftX()
                        && inputRight > this.getChamber2Right())) {
                    originX = inputCenterX;
                } else if (inputLeft > this.getPieceAreaBottomRightX()) {
                    originX = inputLeft;   // input is beyond the right border of the card piece
                } else if (inputRight < this.getPieceAreaBottomLeftX()) {
                    originX = inputRight;   // input is beyond the left border of the card piece
                } else {
                    originX = inputLeft;
                }
            }

            inputBoxAnchor.getPoints().clear();
            inputBoxAnchor.getPoints().addAll(new Double[]{
                originX, originY, pieceCenterX, pieceCenterY});
        }
    }
    
    public Polyline getInputBoxAnchor() {
        
        return inputBoxAnchor;
    }
    
    public void drawCard() {

        // These bounds and the center X must be set before any shape or field below reads them.
        this.setChamber1Left();
        this.setChamber1Right();
        this.setChamber1Top();
        this.setChamber1Bottom();
        this.setPieceCenterX();

        // The two diagonals form an X over chamber 1: top-left to bottom-right, then top-right to
        // bottom-left.
        leftCrossOut.getPoints().clear();
        leftCrossOut.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top, chamber1Right, chamber1Bottom});
        rightCrossOut.getPoints().clear();
        rightCrossOut.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Top, chamber1Left, chamber1Bottom});
        leftCrossOut.setStroke(darkGrayTransparent);
        // The stroke scales with the piece: a 200-wide piece gets a stroke 10 wide.
        leftCrossOut.setStrokeWidth(pieceWidth / 20);
        rightCrossOut.setStroke(darkGrayTransparent);
        rightCrossOut.setStrokeWidth(pieceWidth / 20);

        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(new Double[]{chamber1Left, chamber1Top,
            chamber1Right, chamber1Top, chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom});
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
        chamber1Outline.setStrokeDashOffset(1);
        chamber1Outline.getStrokeDashArray().addAll(new Double[]{1.0, 2.0, 1.0, 2.0});
        chamber1Outline.setFill(new Color(1.0, 1.0, 1.0, 0.95));

        cardNumberText.setX(pieceCenterX - (pieceWidth * 0.05));
        cardNumberText.setY(pieceY + (pieceWidth * 0.15));
        cardNumberText.setText(Integer.toString(cardNumber));
        // The font size is a seventh of the piece width, about 28.6 for a 200-wide piece.
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 7));
        cardNumberText.setStroke(Color.DARKSLATEGREY);

        lines.setLayoutX(chamber1Left + pieceWidth/18);
        // The field is 23 tall and placed 25 above chamber 1's bottom, leaving a 2-px gap. For
        // width 200 it starts 11.1 in and is about 66.7 wide.
        lines.setLayoutY(chamber1Bottom - 25);
        lines.setMinWidth(this.pieceWidth / 3.0);
        lines.setMaxWidth(this.pieceWidth / 3.0);
        lines.setMaxHeight(23);
        lines.setMinHeight(23);
        lines.setAlignment(Pos.CENTER_RIGHT);
        lines.setPromptText("From . . .");

        // The offset equals the lines field's fixed width, so rule starts where lines ends. It is
        // about 111.1 wide for width 200.
        rule.setLayoutX(lines.getLayoutX() + pieceWidth / 3.0);
        rule.setLayoutY(chamber1Bottom - 25);
        rule.setMinWidth(this.pieceWidth / 1.8);
        rule.setMaxWidth(this.pieceWidth / 1.8);
        rule.setMaxHeight(23);
        rule.setMinHeight(23);
        rule.setAlignment(Pos.CENTER);
        rule.setPromptText("Using . . .");
        
        code.setLayoutX(pieceX);
        // This places the field 5 px below chamber 1, corrected by the top of the rule field's
        // layout bounds.
        code.setLayoutY(chamber1Bottom + 5 - rule.getLayoutBounds().getMinY());
        code.setAlignment(Pos.CENTER);
        code.setMinWidth(this.pieceWidth);
        code.setMaxWidth(this.pieceWidth);
        code.setPromptText("Code on back of card . . .");
    }
}
