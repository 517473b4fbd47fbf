package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.control.ScrollBar;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

public class GalmeTro extends Application
{
    private boolean debug = false;

    private boolean isContained;

    private Color greenTransparent;

    private Group group;

    private Piece[] pieces;

    private Polyline checkXLeft0, checkXRight0;

    private ScrollBar scrollV = new ScrollBar();

    /**
     * Draws a line plus arrowhead from the origin piece's right side to the end piece's left side,
     * using a per-type anchor point for each.
     */
    private void drawArrow( Color shade, int origin, int end, Polyline line, Polyline head )
    {
        if( debug )
        {
            System.out.println( "drawArrow: Begin. origin =  " + origin + "; end = " + end );
            if( origin != -1 ) System.out.println( "drawArrow: origin is a " + pieces[ origin ].getType() + "; deleted = " + pieces[ origin ].getDeleted() );
            if( end != -1 ) System.out.println( "drawArrow: end is a " + pieces[ end ].getType() + "; deleted = " + pieces[ end ].getDeleted() );
        }

        // The same Polyline objects are reused on every redraw. They are removed first so the
        // addAll below never puts a node into the group's children twice, which JavaFX rejects.
        group.getChildren().removeAll( line, head );

        line.setStroke( shade );
        head.setStroke( shade );

        double lineWidth = 10;
        line.setStrokeWidth( lineWidth );
        head.setStrokeWidth( lineWidth );

        line.getPoints().clear();

        double originX = 0;
        double originY = 0;
        double endX = 0;
        double endY = 0;

        // origin and end must be valid indexes into pieces. A type not listed in a switch leaves
        // that coordinate at 0.
        originY = pieces[ origin ].getPieceCenterY();
        switch( pieces[ origin ].getType() )
        {
            case 1:
            case 9: originX = pieces[ origin ].getPieceCenterX() + pieces[ origin ].getBody().getRadiusX() + 5;
                break;
            case 2:
            case 23:    originX = pieces[ origin ].getPieceAreaBottomRightX();
                break;
            case 3: originX = pieces[ origin ].getPieceAreaBottomRightX() - ( pieces[ origin ].getPieceWidth() / 10.0 );
                break;
            case 4: originX = pieces[ origin ].getPieceAreaBottomRightX() - ( pieces[ origin ].getPieceWidth() / 10.0 );
                break;
            case 5:
            case 6:
            case 7:
            case 8: originX = pieces[ origin ].getPieceX() + pieces[ origin ].getPieceWidth();
                break;
            default: break;
        }
        switch( pieces[ end ].getType() )
        {
            case 1:
            case 9: endX = pieces[ end ].getPieceX() - pieces[ end ].getBody().getRadiusX() - 5;
                endY = pieces[ end ].getPieceY();
                break;
            case 2:
            case 23:    endX = pieces[ end ].getPieceX() - 5;
                endY = pieces[ end ].getPieceCenterY();
                break;
            case 3: endX = pieces[ end ].getPieceX() + ( pieces[ end ].getPieceWidth() / 10.0 );
                endY = pieces[ end ].getPieceCenterY();
                break;
            case 4: endX = pieces[ end ].getChamber1Left() - 5;
                endY = pieces[ end ].getPieceCenterY();
                break;
            case 5:
            case 6:
            case 7:
            case 8: endX = pieces[ end ].getPieceX() - 5;
                endY = pieces[ end ].getPieceCenterY();
                break;
            default: break;
        }
        // An end that lies at or left of the origin's chamber-2 right edge cannot take a
        // left-to-right arrow. The arrow instead runs from the origin's bottom centre to 5 px
        // above the end's top centre.
        if( endX <= pieces[ origin ].getChamber2Right() )
        {
            originX = pieces[ origin ].getPieceCenterX();
            originY = pieces[ origin ].getPieceAreaBottomLeftY();

            endX = pieces[ end ].getPieceCenterX();
            endY = pieces[ end ].getPieceY() - 5;
        }

        // If the recomputed arrow is shorter than 30 px, it falls back to the end piece's
        // chamber-2 left edge at bottom-right height, so the line and head never collapse onto one
        // spot.
        double length = Math.sqrt( Math.pow( ( endX - originX ), 2.0 ) + Math.pow( ( endY - originY ), 2.0 ) );
        if( length < 30 )
        {
            originX = pieces[ origin ].getPieceCenterX();
            originY = pieces[ origin ].getPieceAreaBottomRightY();

            endX = pieces[ end ].getChamber2Left();
            endY = pieces[ end ].getPieceAreaBottomRightY();
        }
        line.getPoints().addAll( originX, originY, endX, endY );

        head.getPoints().clear();
        // The head is a chevron pointing along +x with its tip on the end point. For example, end
        // (100, 50) gives (80, 30), (100, 50), (80, 70). The rotation below turns it to match the
        // line.
        head.getPoints().addAll( ( endX - 20 ), ( endY - 20 ), endX, endY, ( endX - 20 ), ( endY + 20 ) );

        double xChange = endX - originX;
        double yChange = endY - originY;
        head.getTransforms().clear();
        // atan2 gives the line's angle, and the rotation pivots on the tip. For example, a line
        // straight down (xChange 0, yChange 100) turns the head 90 degrees so it points down.
        head.getTransforms().add( new Rotate( Math.toDegrees( Math.atan2( yChange, xChange ) ), endX, endY, 0, Rotate.Z_AXIS ) );

        group.getChildren().addAll( line, head );

        line.translateXProperty().unbind();

        // Shapes move up by the vertical scroll value so they stay over their pieces while
        // scrolling. The head follows the line's translation rather than the scrollbar directly.
        line.translateYProperty().bind( scrollV.valueProperty().negate() );
        head.translateYProperty().bind( line.translateYProperty() );

        regroupSpecial();

        if( debug )
        {
            System.out.println( "drawArrow: End. origin =  " + origin + "; end = " + end );
            if( origin != -1 ) System.out.println( "drawArrow: origin is a " + pieces[ origin ].getType() + "; deleted = " + pieces[ origin ].getDeleted() );
            if( end != -1 ) System.out.println( "drawArrow: end is a " + pieces[ end ].getType() + "; deleted = " + pieces[ end ].getDeleted() );
        }
    }

    private void drawCheck( int index )
    {
        if( debug )
        {
            System.out.println( "drawCheck: Begin. index =  " + index );
            if( index != -1 ) System.out.println( "drawCheck: index is a " + pieces[ index ].getType() + "; deleted = " + pieces[ index ].getDeleted() );
        }

        
        double leftBeginX, leftBeginY, leftEndX, leftEndY, rightBeginX, rightBeginY, rightEndX, rightEndY;

        group.getChildren().removeAll( checkXLeft0, checkXRight0 );

        checkXLeft0.getPoints().clear();
        checkXRight0.getPoints().clear();

        checkXLeft0.setStroke( greenTransparent );
        checkXLeft0.setStrokeWidth( 10 );
        
        checkXRight0.setStroke( greenTransparent );
        checkXRight0.setStrokeWidth( 10 );

        switch( pieces[ index ].getType() )
        {
            // A check mark: a short stroke 10 right and 15 down, then a longer one 15 right and 30
            // up. For example, pieceX 100, width 50, pieceY 20 gives (150, 20) to (160, 35) to
            // (175, 5).
            case 1:
                leftBeginX = pieces[ index ].getPieceX() + pieces[ index ].getPieceWidth();
                leftBeginY = pieces[ index ].getPieceY();
                leftEndX = leftBeginX + 10;
                leftEndY = leftBeginY + 15;

                checkXLeft0.getPoints().addAll( leftBeginX, leftBeginY, leftEndX, leftEndY );

                rightBeginX = leftEndX;
                rightBeginY = leftEndY;
                rightEndX = rightBeginX + 15;
                rightEndY = rightBeginY - 30;

                checkXRight0.getPoints().addAll( rightBeginX, rightBeginY, rightEndX, rightEndY );

                break;
            default:
                // Other types start the mark 20 px past the right edge and a third of the width
                // down.
                leftBeginX = pieces[ index ].getPieceX() + pieces[ index ].getPieceWidth() + 20;
                leftBeginY = pieces[ index ].getPieceY() + ( pieces[ index ].getPieceWidth() / 3.0 );
                leftEndX = leftBeginX + 10;
                leftEndY = leftBeginY + 15;

                checkXLeft0.getPoints().addAll( leftBeginX, leftBeginY, leftEndX, leftEndY );

                rightBeginX = leftEndX;
                rightBeginY = leftEndY;
                rightEndX = rightBeginX + 15;
                rightEndY = rightBeginY - 30;

                checkXRight0.getPoints().addAll( rightBeginX, rightBeginY, rightEndX, rightEndY );
        }

        group.getChildren().addAll( checkXLeft0, checkXRight0 );

        checkXLeft0.translateXProperty().unbind();

        checkXLeft0.translateYProperty().bind( scrollV.valueProperty().negate() );
        checkXRight0.translateYProperty().bind( checkXLeft0.translateYProperty() );

        regroupSpecial();

        if( debug )
        {
            System.out.println( "drawCheck: End. index =  " + index );
            if( index != -1 ) System.out.println( "drawCheck: index is a " + pieces[ index ].getType() + "; deleted = " + pieces[ index ].getDeleted() );
        }
    }

    private void drawX( Color shade, Polyline left, Polyline right, int index, int chamber )
    {
        if( debug )
        {
            System.out.println( "drawX: Begin. index =  " + index + "; chamber = " + chamber );
            if( index != -1 ) System.out.println( "drawX: index is a " + pieces[ index ].getType() + "; deleted = " + pieces[ index ].getDeleted() );
        }

        // Only draws when the chosen chamber holds a piece. A content ID of -1 means an empty
        // chamber, and then nothing is removed or redrawn.
        if( ( chamber != 1 || pieces[ index ].getContent1ID() != -1 ) &&
                ( chamber != 2 || pieces[ index ].getContent2ID() != -1 ) )
        {
            group.getChildren().removeAll( left, right );

            left.getPoints().clear();
            right.getPoints().clear();

            left.setStroke( shade );
            left.setStrokeWidth( 10 );

            right.setStroke( shade );
            right.setStrokeWidth( 10 );
            
            double leftBeginX, leftBeginY, leftEndX, leftEndY, rightBeginX, rightBeginY, rightEndX, rightEndY;

            // Any chamber value other than 2 uses chamber 1's content.
            if( chamber == 2 )
            {
                leftBeginX = pieces[ pieces[ index ].getContent2ID() ].getPieceAreaTopLeftX() - 5;
                leftBeginY = pieces[ pieces[ index ].getContent2ID() ].getPieceAreaTopLeftY() - 5;

                leftEndX = pieces[ pieces[ index ].getContent2ID() ].getPieceAreaBottomRightX() + 5;
                leftEndY = pieces[ pieces[ index ].getContent2ID() ].getPieceAreaBottomRightY() + 5;
            }
            else
            {
                leftBeginX = pieces[ pieces[ index ].getContent1ID() ].getPieceAreaTopLeftX() - 5;
                leftBeginY = pieces[ pieces[ index ].getContent1ID() ].getPieceAreaTopLeftY() - 5;

                leftEndX = pieces[ pieces[ index ].getContent1ID() ].getPieceAreaBottomRightX() + 5;
                leftEndY = pieces[ pieces[ index ].getContent1ID() ].getPieceAreaBottomRightY() + 5;
            }

            // The two strokes are the diagonals of the contained piece's area padded by 5 px. The
            // left one runs top-left to bottom-right; the right one runs top-right to bottom-left.
            rightBeginX = leftEndX;
            rightBeginY = leftBeginY;
            rightEndX = leftBeginX;
            rightEndY = leftEndY;

            left.getPoints().addAll( leftBeginX, leftBeginY, leftEndX, leftEndY );
            right.getPoints().addAll( rightBeginX, rightBeginY, rightEndX, rightEndY );

            group.getChildren().addAll( left, right );

            left.translateXProperty().unbind();

            left.translateYProperty().bind( scrollV.valueProperty().negate() );
            right.translateYProperty().bind( left.translateYProperty() );

            regroupSpecial();
        }
        if( debug )
        {
            System.out.println( "drawX: End. index =  " + index + "; chamber = " + chamber );
            if( index != -1 ) System.out.println( "drawX: index is a " + pieces[ index ].getType() + "; deleted = " + pieces[ index ].getDeleted() );
        }
    }

    private void swapDroppedPiece( int containerOfReplacedPiece, int chamberOfReplacedPiece, int droppedPiece, Stage stage, boolean visual )
    {
        if( debug )
        {
            System.out.println( "swapDroppedPiece: Begin. containerOfReplacedPiece =  " + containerOfReplacedPiece + "; droppedPiece = " + droppedPiece + "; visual = " + visual );
            if( containerOfReplacedPiece != -1 ) System.out.println( "swapDroppedPiece: containerOfReplacedPiece is a " + pieces[ containerOfReplacedPiece ].getType() + "; deleted = " + pieces[ containerOfReplacedPiece ].getDeleted() );
            if( droppedPiece != -1 ) System.out.println( "swapDroppedPiece: droppedPiece is a " + pieces[ droppedPiece ].getType() + "; deleted = " + pieces[ droppedPiece ].getDeleted() );
        }

        int droppedPieceContainer = pieces[ droppedPiece ].getContainerID();
        int droppedPieceContainerChamber;

        // A dropped piece that is not in chamber 1 is taken to be in chamber 2. The dropped piece
        // must have a container, since its ID is used as an index.
        if( pieces[ droppedPieceContainer ].getContent1ID() == droppedPiece )
        {
            droppedPieceContainerChamber = 1;
        }
        else
        {
            droppedPieceContainerChamber = 2;
        }

        // The replaced piece and both chambers are read before any unEmbed call, so the swap uses
        // the layout as it stood at drop time.
        int replacedPiece;

        if( chamberOfReplacedPiece == 1 )
        {
            replacedPiece = pieces[ containerOfReplacedPiece ].getContent1ID();
        }
        else
        {
            replacedPiece = pieces[ containerOfReplacedPiece ].getContent2ID();
        }

        unEmbed( droppedPieceContainer, droppedPiece, stage, visual );
        unEmbed( containerOfReplacedPiece, replacedPiece, stage, visual );

        regroup( droppedPiece );
        regroup( replacedPiece );

        // Each piece goes into the other's former container and chamber. The replaced piece takes
        // the dropped piece's old spot.
        embed( containerOfReplacedPiece, chamberOfReplacedPiece, droppedPiece, visual );
        maximizeAllInCard( droppedPiece );

        embed( droppedPieceContainer, droppedPieceContainerChamber, replacedPiece, visual );
        maximizeAllInCard( replacedPiece );

        if( debug )
        {
            System.out.println( "swapDroppedPiece: Begin. containerOfReplacedPiece =  " + containerOfReplacedPiece + "; droppedPiece = " + droppedPiece + "; visual = " + visual );
            if( containerOfReplacedPiece != -1 ) System.out.println( "swapDroppedPiece: containerOfReplacedPiece is a " + pieces[ containerOfReplacedPiece ].getType() + "; deleted = " + pieces[ containerOfReplacedPiece ].getDeleted() );
            if( droppedPiece != -1 ) System.out.println( "swapDroppedPiece: droppedPiece is a " + pieces[ droppedPiece ].getType() + "; deleted = " + pieces[ droppedPiece ].getDeleted() );
        }
    }

    /**
     * Reports whether contained sits anywhere in container's nesting, directly or in a nested
     * chamber.
     */
    private Boolean containsPiece( int container, int contained )
    {
        if( debug )
        {
            System.out.println( "containsPiece: Begin. container =  " + container + "; contained = " + contained );
            if( container != -1 ) System.out.println( "containsPiece: container is a " + pieces[ container ].getType() + "; deleted = " + pieces[ container ].getDeleted() );
            if( contained != -1 ) System.out.println( "containsPiece: contained is a " + pieces[ contained ].getType() + "; deleted = " + pieces[ contained ].getDeleted() );
        }

        // isContained is a shared field. It must be reset before every search because
        // checkForPiece only ever sets it to true.
        isContained = false;

        checkForPiece( container, contained );

        if( debug )
        {
            System.out.println( "containsPiece: End. container =  " + container + "; contained = " + contained );
            if( container != -1 ) System.out.println( "containsPiece: container is a " + pieces[ container ].getType() + "; deleted = " + pieces[ container ].getDeleted() );
            if( contained != -1 ) System.out.println( "containsPiece: contained is a " + pieces[ contained ].getType() + "; deleted = " + pieces[ contained ].getDeleted() );
        }
        return isContained;
    }

    private void checkForPiece( int container, int contained )
    {
        if( debug )
        {
            System.out.println( "containsPiece: Begin. container =  " + container + "; contained = " + contained );
            if( container != -1 ) System.out.println( "containsPiece: container is a " + pieces[ container ].getType() + "; deleted = " + pieces[ container ].getDeleted() );
            if( contained != -1 ) System.out.println( "containsPiece: contained is a " + pieces[ contained ].getType() + "; deleted = " + pieces[ contained ].getDeleted() );
        }

        // Type 1 pieces are treated as leaves: their chambers are never searched. A type 1 piece
        // can still be found by a direct chamber match.
        if( pieces[ container ].getType() != 1 )
        {
            if( pieces[ container ].getContent1ID() == contained )
            {
                isContained = true;
            }
            else
            {
                // Recursion stops descending once a match is found. Depth equals the nesting depth
                // of the containers.
                if( !isContained && pieces[ container ].getContent1ID() != -1 && pieces[ pieces[ container ].getContent1ID() ].getType() != 1 )
                {
                    checkForPiece( pieces[ container ].getContent1ID(), contained );
                }
            }

            if( pieces[ container ].getContent2ID() == contained )
            {
                isContained = true;
            }
            else
            {
                if( !isContained && pieces[ container ].getContent2ID() != -1 && pieces[ pieces[ container ].getContent2ID() ].getType() != 1 )
                {
                    checkForPiece( pieces[ container ].getContent2ID(), contained );
                }
            }
        }

        if( debug )
        {
            System.out.println( "containsPiece: End. container =  " + container + "; contained = " + contained );
            if( container != -1 ) System.out.println( "containsPiece: container is a " + pieces[ container ].getType() + "; deleted = " + pieces[ container ].getDeleted() );
            if( contained != -1 ) System.out.println( "containsPiece: contained is a " + pieces[ contained ].getType() + "; deleted = " + pieces[ contained ].getDeleted() );
        }
    }
}
