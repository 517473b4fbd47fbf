package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

/**
 * Inference-rule handlers for dropped pieces. Pieces are referred to by their index into pieces,
 * and -1 in a content slot marks that slot as free.
 */
public class GalmeTro extends Application {
    /**
     * When true, each handler prints its arguments, plus the type and deleted state of the pieces
     * involved, on entry and exit.
     */
    private boolean debug = false;

    private Color crimsonTransparent;
    private Color greenTransparent;

    private Group group;

    /**
     * Index of the piece pasted most recently. The rules read it after setUpPastedPieces to
     * display, maximize and draw arrows to the result.
     */
    private int lastCopiedPiece;
    /**
     * Next free index in pieces. When it equals pieces.length, the array is grown before a new
     * pyramid is stored.
     */
    private int pieceCounter;
    /**
     * Entries are piece indices, looked up as pieces[cards[i]]. A card number is used as the index
     * into this array.
     */
    private int[] cards;
    private Piece[] pieces;

    //arrows and check marks drawn for inference rules
    private Polyline arrowHead0;
    /**
     * The second arrow and X shapes are used only by the rules that mark two pieces, so those
     * marks do not replace the first set.
     */
    private Polyline arrowHead1;
    private Polyline arrowLine0;
    private Polyline arrowLine1;
    private Polyline checkXLeft0;
    private Polyline checkXLeft1;
    private Polyline checkXRight0;
    private Polyline checkXRight1;

    /**
     * Applies modus ponens after dropped lands on container. It checks container's first content,
     * copies its second content and embeds the copy in slot 1 of a free card. drawCheck runs even
     * when visual is false. container and dropped must be valid indices, because the body does not
     * guard against -1 the way the debug output does.
     */
    private void handleModusPonensDrop(int container, int dropped, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleModusPonensDrop: Begin. container =  "
                    + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleModusPonensDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleModusPonensDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        // The rule only fires when the container's own parent piece has type 0. Otherwise the
        // dropped piece is just realigned in its container, and only when visual is set.
        if(pieces[pieces[container].getContainerID()].getType() == 0){
            drawCheck(pieces[container].getContent1ID());
            copyGeneral(pieces[container].getContent2ID(), stage);
            boolean noMoreSpace = true;
            int startCard;
            // The result is placed no earlier than the later of the two premises' cards. For
            // example, a container on card 2 and a dropped piece on card 4 start the search at
            // cards[4], since a card number doubles as an index into cards.
            if(pieces[container].getCardNumber() >
                    pieces[dropped].getCardNumber()){
                startCard = pieces[container].getCardNumber();
            }else{
                startCard = pieces[dropped].getCardNumber();
            }
            // Takes the first card from startCard on whose first slot is empty (-1).
            // setUpPastedPieces runs only for that card, because it is evaluated as an argument to
            // embed.
            for(int i=startCard;i<cards.length; i++){
                if(pieces[cards[i]].getContent1ID() == -1){
                    embed(cards[i],
                            1,
                            setUpPastedPieces(stage, visual),
                            visual);
                    if(visual){
                        pasteDisplay(lastCopiedPiece);
                        alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                    }
                    i = cards.length; //break out of for loop
                    noMoreSpace = false;
                }
            }
            if(noMoreSpace){
                // No card from startCard on had a free first slot, so a new card is made. The code
                // relies on newCard adding it as the last entry of cards.
                newCard(stage);
                embed(cards[cards.length-1],
                        1,
                        setUpPastedPieces(stage, visual),
                        visual);
                if(visual){
                    pasteDisplay(lastCopiedPiece);
                    alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                }
            }
            if(visual) {
                maximizeAllInCard(lastCopiedPiece);
                drawArrow(crimsonTransparent, pieces[container].getContent2ID(), lastCopiedPiece, arrowLine0, arrowHead0);
            }
        }else{
            if(visual){
                alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
            }
        }
        if(debug){
            System.out.println("handleModusPonensDrop: End. container =  "
                    + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleModusPonensDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleModusPonensDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }
    }

    /**
     * Applies modus tollens. It marks container's second chamber with an X, copies its first
     * content, flips the copy's club count and embeds it in slot 1 of a free card. The pasted
     * piece is set up once, before the card search, so the same index is embedded wherever it
     * lands.
     */
    private void handleModusTollensDrop(int container, int dropped, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleModusTollensDrop: Begin. container =  "
                    + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleModusTollensDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleModusTollensDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        if(pieces[pieces[container].getContainerID()].getType() == 0){
            drawX(greenTransparent, checkXLeft0, checkXRight0, container, 2);
            copyGeneral(pieces[container].getContent1ID(), stage);

            //Setting up pasted piece, then flipping its number of clubs
            int holdingInt = setUpPastedPieces(stage, visual);
            // Flips the club count of the pasted copy: 0 becomes 1, 1 becomes 0, and 2 also
            // becomes 1. Any other count is left as it was. The count is read from holdingInt but
            // written to lastCopiedPiece.
            switch(pieces[holdingInt].getNumClubs()){
                case 0  :
                    pieces[lastCopiedPiece].setNumClubs(1); break;
                case 1  :
                    pieces[lastCopiedPiece].setNumClubs(0); break;
                case 2  :
                    pieces[lastCopiedPiece].setNumClubs(1); break;
            }

            boolean noMoreSpace = true;
            int startCard;
            if(pieces[container].getCardNumber() >
                    pieces[dropped].getCardNumber()){
                startCard = pieces[container].getCardNumber();
            }else{
                startCard = pieces[dropped].getCardNumber();
            }
            for(int i=startCard;i<cards.length; i++){
                if(pieces[cards[i]].getContent1ID() == -1){
                    embed(cards[i],
                            1,
                            lastCopiedPiece,
                            visual);
                    maximizeAllInCard(lastCopiedPiece);
                    pasteDisplay(lastCopiedPiece);
                    alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                    i = cards.length; //break out of for loop
                    noMoreSpace = false;
                }
            }
            if(noMoreSpace){
                newCard(stage);
                embed(cards[cards.length-1],
                        1,
                        lastCopiedPiece,
                        visual);
                if(visual) {
                    maximizeAllInCard(lastCopiedPiece);
                    pasteDisplay(lastCopiedPiece);
                    alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                }
            }

            if(visual) {
                maximizeAllInCard(lastCopiedPiece);
                drawArrow(crimsonTransparent,
                        pieces[container].getContent1ID(),
                        lastCopiedPiece,
                        arrowLine0,
                        arrowHead0);
            }
        }else{
            if(visual){
                alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
            }
        }
        if(debug){
            System.out.println("handleModusTollensDrop: End. container =  "
                    + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleModusTollensDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleModusTollensDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }
    }

    /**
     * Applies disjunctive syllogism. chamber is the side of container that dropped covered; that
     * side gets the X and the other side is copied out. chamber 2 keeps content 1, and any other
     * value keeps content 2.
     */
    private void handleDisjunctiveSyllogismDrop(int container, int chamber, int dropped, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleDisjunctiveSyllogismDrop: Begin. container =  "
                    + container + "; chamber = " + chamber + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleDisjunctiveSyllogismDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleDisjunctiveSyllogismDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        if(pieces[pieces[container].getContainerID()].getType() == 0){
            drawX(greenTransparent, checkXLeft0, checkXRight0, container, chamber);
            if(chamber == 2){
                copyGeneral(pieces[container].getContent1ID(), stage);
            }else{
                copyGeneral(pieces[container].getContent2ID(), stage);
            }
            boolean noMoreSpace = true;
            int startCard;
            if(pieces[container].getCardNumber() >
                    pieces[dropped].getCardNumber()){
                startCard = pieces[container].getCardNumber();
            }else{
                startCard = pieces[dropped].getCardNumber();
            }
            for(int i=startCard;i<cards.length; i++){
                if(pieces[cards[i]].getContent1ID() == -1){
                    embed(cards[i],
                            1,
                            setUpPastedPieces(stage, visual),
                            visual
                    );
                    if(visual) {
                        maximizeAllInCard(lastCopiedPiece);
                        pasteDisplay(lastCopiedPiece);
                        alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                    }
                    i = cards.length; //break out of for loop
                    noMoreSpace = false;
                }
            }
            if(noMoreSpace){
                newCard(stage);
                embed(cards[cards.length-1],
                        1,
                        setUpPastedPieces(stage, visual),
                        visual
                );
                if(visual) {
                    pasteDisplay(lastCopiedPiece);
                    alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                }
                maximizeAllInCard(cards[cards.length-1]);
            }if(visual){
                // The arrow must start at the same content that was copied above, so these
                // branches have to stay in step with the copy branches.
                if(chamber == 2){
                    drawArrow(crimsonTransparent,
                            pieces[container].getContent1ID(),
                            lastCopiedPiece,
                            arrowLine0,
                            arrowHead0);
                }else{
                    drawArrow(crimsonTransparent,
                            pieces[container].getContent2ID(),
                            lastCopiedPiece,
                            arrowLine0,
                            arrowHead0);
                }
            }
        }else{
            if(visual){
                alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
            }
        }

        if(debug){
            System.out.println("handleDisjunctiveSyllogismDrop: End. container =  "
                    + container + "; chamber = " + chamber + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleDisjunctiveSyllogismDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleDisjunctiveSyllogismDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }
    }

    /**
     * Applies disjunction introduction. dropped itself moves into slot 1 of a free card, then a
     * copy of container's first content is embedded into slot 1 of dropped. No parent-type check
     * is made, and the search starts at container's card alone.
     */
    private void handleDisjunctionIntroductionDrop(int container, int dropped, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleDisjunctionIntroductionDrop: Begin. container =  "
            + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleDisjunctionIntroductionDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleDisjunctionIntroductionDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        copyGeneral(pieces[container].getContent1ID(), stage);
        boolean noMoreSpace = true;
        int startCard = pieces[container].getCardNumber();
        for(int i=startCard;i<cards.length; i++){
            if(pieces[cards[i]].getContent1ID() == -1){

                //embeds dropped into the free card, then embeds the last pasted piece into dropped
                embedDroppedPiece(cards[i], 1, dropped, stage, visual, false);
                embed(dropped, 1, setUpPastedPieces(stage, visual), visual);
                pasteDisplay(lastCopiedPiece);
                i = cards.length; //break out of for loop
                noMoreSpace = false;
            }
        }
        if(noMoreSpace){
            newCard(stage);
            embedDroppedPiece(cards[cards.length-1], 1, dropped, stage, visual, false);
            embed(dropped, 1, setUpPastedPieces(stage,visual),visual);
            pasteDisplay(lastCopiedPiece);
        }
        maximizeAllInCard(lastCopiedPiece);
        drawArrow(crimsonTransparent, pieces[container].getContent1ID(), lastCopiedPiece, arrowLine0, arrowHead0);
        if(debug){
            System.out.println("handleDisjunctionIntroductionDrop: End. container =  "
                    + container + "; dropped = " + dropped + "; visual = " + visual);
            if(container != -1) {
                System.out.println("handleDisjunctionIntroductionDrop: container is a "
                        + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleDisjunctionIntroductionDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }
    }

    /**
     * Applies hypothetical syllogism. It builds a new pyramid on a free card: slot 1 (attic) holds
     * the first content of one conditional and slot 2 (basement) holds the second content of the
     * other. chamber is the side of stationary that dropped touched.
     */
    private void handleHypotheticalSyllogismDrop(int stationary, int chamber, int dropped, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleHypotheticalSyllogismDrop: Begin. stationary =  "
                    + stationary + "; chamber = " + chamber + "; dropped = " + dropped + "; visual = " + visual);
            if(stationary != -1) {
                System.out.println("handleHypotheticalSyllogismDrop: stationary is a "
                        + pieces[stationary].getType() + "; deleted = " + pieces[stationary].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleHypotheticalSyllogismDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        int attic, basement;

        // With chamber 1, dropped supplies the attic and stationary supplies the basement;
        // otherwise the roles swap. Each copyGeneral must be followed by its own setUpPastedPieces
        // before the next copy is made.
        if(chamber == 1){
            //copies beginning of dropped
            copyGeneral(pieces[dropped].getContent1ID(), stage);
            attic = setUpPastedPieces(stage,visual);
            //copies end of stationary
            copyGeneral(pieces[stationary].getContent2ID(), stage);
            basement = setUpPastedPieces(stage, visual);
        }else{
            //copies beginning of stationary
            copyGeneral(pieces[stationary].getContent1ID(), stage);
            attic = setUpPastedPieces(stage, visual);
            //copies end of dropped
            copyGeneral(pieces[dropped].getContent2ID(), stage);
            basement = setUpPastedPieces(stage, visual);
        }

        boolean noMoreSpace = true;
        int startCard;
        if(pieces[stationary].getCardNumber() >
                pieces[dropped].getCardNumber()){
            startCard = pieces[stationary].getCardNumber();
        }else{
            startCard = pieces[dropped].getCardNumber();
        }
        for(int i=startCard; i<cards.length; i++){
            if(pieces[cards[i]].getContent1ID() == -1){
                //makes the pyramid
                if(pieceCounter == pieces.length){
                    // The array grows by one slot, and only when it is full, so setUpPyramid can
                    // store the new pyramid at index pieceCounter. For example, with 10 pieces and
                    // pieceCounter at 10, the array becomes length 11 and the pyramid lands at
                    // index 10.
                    Piece[] temp = new Piece[pieces.length+1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                // The pyramid is embedded with visual true whatever the caller passed; only the
                // attic and basement follow the caller's flag.
                setUpPyramid(pieceCounter, 0, 0, 50, stage);
                // From here on pieceCounter-1 is taken as the pyramid's index, so setUpPyramid
                // must have advanced pieceCounter by one. The pyramid goes into the card before
                // the attic and basement go into the pyramid.
                displayPiece(pieceCounter-1);
                embed(cards[i], 1, (pieceCounter-1), true);
                embedDroppedPiece(pieceCounter-1, 1, attic, stage,  visual, false);
                embedDroppedPiece((pieceCounter-1), 2, basement, stage, visual, false);
                pasteDisplay(attic);
                pasteDisplay(basement);
                i = cards.length;
                noMoreSpace = false;
            }
        }
        if(noMoreSpace){
            newCard(stage);
            if(pieceCounter == pieces.length) {
                Piece[] temp = new Piece[pieces.length + 1];
                System.arraycopy(pieces, 0, temp, 0, pieces.length);
                pieces = temp;
            }
            setUpPyramid(pieceCounter, 0, 0, 50, stage);
            displayPiece(pieceCounter-1);
            embed(cards[cards.length-1],
                    1,
                    (pieceCounter-1),
                    true);
            embedDroppedPiece(pieceCounter-1, 1, attic, stage, visual, false);
            embedDroppedPiece(pieceCounter-1, 2, basement, stage, visual, false);

            // Pasting is skipped when either the left arm or the first chamber outline of the
            // attic is already among the group's children, so those nodes are not added a second
            // time; a JavaFX Group rejects duplicate children.
            if(!group.getChildren().contains(pieces[attic].getLeftArm()) &&
                    !group.getChildren().contains(pieces[attic].getChamber1Outline()) ){
                //only paste when the attic isn't displayed yet
                pasteDisplay(attic);
                pasteDisplay(basement);
            }
        }
        maximizeAllInCard(attic);
        alignSpecial(pieces[dropped].getContainerID(), 1, dropped);

        // stationary is marked in the touched chamber and dropped in the opposite one. The second
        // set of X and arrow shapes lets both marks and both arrows show at once.
        drawX(greenTransparent, checkXLeft0, checkXRight0, stationary, chamber);
        if(chamber == 2){
            drawX(greenTransparent, checkXLeft1, checkXRight1, dropped, 1);
            drawArrow(crimsonTransparent, pieces[stationary].getContent1ID(), attic, arrowLine0, arrowHead0);
            drawArrow(crimsonTransparent, pieces[dropped].getContent2ID(), basement, arrowLine1, arrowHead1);
        }else{
            drawX(greenTransparent, checkXLeft1, checkXRight1, dropped, 2);
            drawArrow(crimsonTransparent, pieces[dropped].getContent1ID(), attic, arrowLine0, arrowHead0);
            drawArrow(crimsonTransparent, pieces[stationary].getContent2ID(), basement, arrowLine1, arrowHead1);
        }
        if(debug){
            System.out.println("handleHypotheticalSyllogismDrop: End. stationary =  "
                    + stationary + "; chamber = " + chamber + "; dropped = " + dropped + "; visual = " + visual);
            if(stationary != -1) {
                System.out.println("handleHypotheticalSyllogismDrop: stationary is a "
                        + pieces[stationary].getType() + "; deleted = " + pieces[stationary].getDeleted());
            }if(dropped != -1) {
                System.out.println("handleHypotheticalSyllogismDrop: dropped is a " + pieces[dropped].getType()
                        + "; deleted = " + pieces[dropped].getDeleted());
            }
        }
    }

    /**
     * Applies conditional proof. It builds a pyramid whose attic is a copy of assumed itself and
     * whose basement is a copy of derivedContainer's first content. The search starts at
     * derivedContainer's card only.
     */
    private void handleConditionalProofDrop(int assumed, int derivedContainer, Stage stage, boolean visual){
        if(debug){
            System.out.println("handleConditionalProofDrop: Begin. assumed =  "
                    + assumed + "; derivedContainer = " + derivedContainer + "; visual = " + visual);
            if(assumed != -1) {
                System.out.println("handleConditionalProofDrop: assumed is a "
                        + pieces[assumed].getType() + "; deleted = " + pieces[assumed].getDeleted());
            }if(derivedContainer != -1) {
                System.out.println("handleConditionalProofDrop: derivedContainer is a " + pieces[derivedContainer].getType()
                        + "; deleted = " + pieces[derivedContainer].getDeleted());
            }
        }
        copyGeneral(assumed, stage);
        int attic = setUpPastedPieces(stage, visual);

        copyGeneral(pieces[derivedContainer].getContent1ID(), stage);
        int basement = setUpPastedPieces(stage, visual);

        boolean noMoreSpace = true;
        int startCard = pieces[derivedContainer].getCardNumber();
        for(int i=startCard; i<cards.length; i++){
            if(pieces[cards[i]].getContent1ID() == -1){
                //makes the pyramid
                if(pieceCounter == pieces.length){
                    Piece[] temp = new Piece[pieces.length+1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                setUpPyramid(pieceCounter, 0, 0, 50, stage);
                displayPiece(pieceCounter-1);
                embed(cards[i], 1, (pieceCounter-1), true);

                embedDroppedPiece(pieceCounter-1, 1, attic, stage,  visual, false);
                embedDroppedPiece((pieceCounter-1), 2, basement, stage, visual, false);
                i = cards.length;
                noMoreSpace = false;
            }
        }
        if(noMoreSpace){
            newCard(stage);
            if(pieceCounter == pieces.length) {
                Piece[] temp = new Piece[pieces.length + 1];
                System.arraycopy(pieces, 0, temp, 0, pieces.length);
                pieces = temp;
            }
            setUpPyramid(pieceCounter, 0, 0, 50, stage);
            displayPiece(pieceCounter-1);
            embed(cards[cards.length-1],
                    1,
                    (pieceCounter-1),
                    true);
            embedDroppedPiece(pieceCounter-1, 1, attic, stage, visual, false);
            embedDroppedPiece(pieceCounter-1, 2, basement, stage, visual, false);
            if(!group.getChildren().contains(pieces[attic].getLeftArm()) &&
                    !group.getChildren().contains(pieces[attic].getChamber1Outline()) ){
                //only paste when the attic isn't displayed yet
                pasteDisplay(attic);
                pasteDisplay(basement);
            }
        }
        // The arrows pair assumed with the attic, and the derived content with the basement.
        alignSpecial(pieces[assumed].getContainerID(), 1, assumed);
        maximizeAllInCard(basement);
        drawArrow(crimsonTransparent, assumed, attic, arrowLine0, arrowHead0);
        drawArrow(crimsonTransparent, pieces[derivedContainer].getContent1ID(), basement, arrowLine1, arrowHead1);
        if(debug){
            System.out.println("handleConditionalProofDrop: Begin. assumed =  "
                    + assumed + "; derivedContainer = " + derivedContainer + "; visual = " + visual);
            if(assumed != -1) {
                System.out.println("handleConditionalProofDrop: assumed is a "
                        + pieces[assumed].getType() + "; deleted = " + pieces[assumed].getDeleted());
            }if(derivedContainer != -1) {
                System.out.println("handleConditionalProofDrop: derivedContainer is a " + pieces[derivedContainer].getType()
                        + "; deleted = " + pieces[derivedContainer].getDeleted());
            }
        }
    }

}
