package galmetro;

import javafx.application.Application;
import javafx.stage.Stage;

/**
 * Pieces live in one array and refer to each other by index, with -1 meaning no piece; each piece
 * has a container link and two chambers (content1, content2).
 */
public class GalmeTro extends Application {
    
    private boolean debug = false;
    private int pieceCounter;
    /**
     * Content and container IDs are used directly as indexes here, so pieces[i].getID() must equal
     * i for links to resolve.
     */
    private Piece[] pieces;
    /**
     * Set by unEmbed to the container a piece left and the piece still in its other chamber, which
     * may be -1.
     */
    private int mouseTempOuter;
    private int mouseTempInner;
    /**
     * Remembers the last type 0 or 21 piece that had something taken out of it.
     */
    private int clearedCard;
    /**
     * Containers with an index below this hide the backgrounds of pieces embedded in them;
     * dropping into this index deletes the piece.
     */
    private int trashBinNum;
    private int goalBinNum;
    /**
     * Cleared whenever embed, embedSpecial or unEmbed changes containment.
     */
    private boolean saved;
    /**
     * Below 2, embeds always realign the inner piece; at 2 or more, only for containers below
     * trashBinNum.
     */
    private int mode;
    
    // derives the location perspective of a piece from its container, then updates its contents
    private void setPerspective(int index){
        if (debug)
    {
    System.out.println("setPerspective: Begin. index =  " + index);
    if (index != -1)
        System.out.println("setPerspective: index is a " + pieces[index].getType() + 
                "; deleted = " + pieces[index].getDeleted());
    }
        // bring outerPiece data into local
    int outerPiece = pieces[index].getContainerID();
    int outerPieceType = pieces[outerPiece].getType();
    int outerPiecePerspective = pieces[outerPiece].getLocationPerspective();
    // Any piece not held in chamber 1 counts as chamber 2.
    int outerPieceChamber;
    if (pieces[outerPiece].getContent1ID() == index)
        outerPieceChamber = 1;
    else
        outerPieceChamber = 2;
    
    // main switch
    if (outerPieceType == 0) {
        // Anything inside a type 0 container takes perspective 0, whatever that container's own
        // perspective.
        pieces[index].setLocationPerspective(0);
    }
    
    else { // all other outerPieces.
        // The result depends on the container's perspective, its type and the chamber: 1, 2 and 5
        // to 8 pass straight down, while 0, 3 and 4 branch by type.
        switch (outerPiecePerspective) {               
                case 0:
                    // Under perspective 0, types 23 and 4 give 3 or 4 and types 2 and 3 give 1 or
                    // 2, by chamber; other container types leave the piece's perspective
                    // unchanged.
                    switch (outerPieceType) {
                        case 23: case 4:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(3);
                            else
                                pieces[index].setLocationPerspective(4);
                            break;
                        case 3: case 2:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(1);
                            else
                                pieces[index].setLocationPerspective(2);
                            break;
                    }
                    break;
                case 1:
                    pieces[index].setLocationPerspective(1);
                    break;
                case 2:
                    pieces[index].setLocationPerspective(2);
                    break;
                case 3:
                    // Under perspective 3, types 23 and 4 give 3 in both chambers; types 2 and 3
                    // give 5 for chamber 1 and 6 for chamber 2.
                    switch (outerPieceType) {
                        case 23: case 4:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(3);
                            else
                                pieces[index].setLocationPerspective(3);
                            break;
                        case 3: case 2:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(5);
                            else
                                pieces[index].setLocationPerspective(6);
                            break;
                    }
                    break;
                case 4:
                    // Under perspective 4 the order is reversed for types 2 and 3: chamber 1 gives
                    // 8 and chamber 2 gives 7.
                    switch (outerPieceType) {
                        case 23: case 4:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(4);
                            else
                                pieces[index].setLocationPerspective(4);
                            break;
                        case 3: case 2:
                            if (outerPieceChamber == 1)
                                pieces[index].setLocationPerspective(8);
                            else
                                pieces[index].setLocationPerspective(7);
                            break;
                    }
                    break;
                case 5:
                    pieces[index].setLocationPerspective(5);
                    break;
                case 6:
                    pieces[index].setLocationPerspective(6);
                    break;
                case 7:
                    pieces[index].setLocationPerspective(7);
                    break;
                case 8:
                    pieces[index].setLocationPerspective(8);
                    break;
                }
            }
    
    // if the piece we changed has children, trigger their changes too
    if (pieces[index].getContent1ID() != -1)
    {
    // This piece is updated before its children, so they read its new perspective; containment
    // must not loop, or this recursion never ends.
    setPerspective(pieces[index].getContent1ID());
    }
    if (pieces[index].getContent2ID() != -1)
    {
    setPerspective(pieces[index].getContent2ID());
    }
    
    if (debug)
    {
    System.out.println("setPerspective: End. index =  " + index);   
    if (index != -1)
    System.out.println("setPerspective: index is a " + pieces[index].getType() + 
                "; deleted = " + pieces[index].getDeleted());
    }
    }
       
    
    /**
     * Places innerPiece in the given chamber of outerPiece, or deletes it when outerPiece is the
     * trash bin. With adjustSizes it also resizes, sets perspective and minimizes.
     */
    private void embed(int outerPiece, int outerPieceChamber, int innerPiece, boolean adjustSizes){
        if (debug)
        {
        System.out.println("embed: Begin. outerPiece =  " + outerPiece
                + "; outerPieceChamber = "+ outerPieceChamber
                + "; innerPiece = " + innerPiece
                + "; adjustSizes =  " + adjustSizes);
        if (outerPiece != -1)
        System.out.println("embed: outerPiece is a " + pieces[outerPiece].getType() + 
                "; deleted = " + pieces[outerPiece].getDeleted());
        if (innerPiece != -1)
        System.out.println("embed: innerPiece is a " + pieces[innerPiece].getType() + 
                "; deleted = " + pieces[innerPiece].getDeleted());
        }
    // Types 7, 8 and 9 never receive pieces, and type 1 accepts only types 8 and 9; locked pieces
    // and pieces locked in a code box are refused.
    if (outerPiece != -1 && innerPiece != -1 && 
            pieces[outerPiece].getType() != 7 && // can't put anything in the meld/goal bin 
            pieces[outerPiece].getType() != 8 && // can't put anything in proc banks or temp banks
            pieces[outerPiece].getType() != 9 &&
            (pieces[outerPiece].getType() != 1 || pieces[innerPiece].getType() == 8 || pieces[innerPiece].getType() == 9) && // can't embed directly into mouse
            !pieces[outerPiece].getLocked() && !pieces[innerPiece].getLocked() && // can't embed locked pieces
            !pieces[innerPiece].getLockedCodeBox()) // can't embed pieces inside code cards
        {
    // Set once the checks above pass, even if the piece is then deleted or the chamber turns out
    // to be occupied.
    saved = false;
        
    // pieces below the trash bin index hide their backgrounds
    if (outerPiece < trashBinNum) {
    // These background changes and the maximized reset run before the occupancy test below, so
    // they apply even when no embed follows.
    pieces[innerPiece].setDisplayBackground1(false);
    pieces[innerPiece].setDisplayBackground2(false);
    }    
    
    // if it's a moving piece, set maximized to false
    pieces[innerPiece].setMaximized(false);

    // if this was dropped in the snrbin, call the almighty DELETE function
    if (outerPiece == trashBinNum)
        deletePiece(innerPiece, adjustSizes);
    
    // otherwise perform the embed, unless either piece is deleted
    else if (!pieces[outerPiece].getDeleted() && !pieces[innerPiece].getDeleted() &&
            pieces[innerPiece].getContainerID() == -1 && 
            ((outerPieceChamber == 1 && pieces[outerPiece].getContent1ID() == -1) ||
            (outerPieceChamber == 2 && pieces[outerPiece].getContent2ID() == -1)) ) {  
    
        // The test above only passes for chamber 1 or 2, so exactly one of these branches runs.
        if (outerPieceChamber == 1)
            pieces[outerPiece].setContent1ID(pieces[innerPiece].getID());
    
        else if (outerPieceChamber == 2)
            pieces[outerPiece].setContent2ID(pieces[innerPiece].getID());

        // Must be set before setPerspective below, which reads the container link.
        pieces[innerPiece].setContainerID(pieces[outerPiece].getID());
        
        // bind inner piece to outer piece (BUT NOT GOALBIN)
        if (outerPiece != goalBinNum)
            bindAtoB(innerPiece, outerPiece);
        
        /* if this piece is a code card, we want to unalign extra tall pieces
           returning tall pieces resets the alignment over that chamber of the code card
           so we want to keep checking this every time until we realize
           that the incoming cards are NOT tall going in */
        if (pieces[outerPiece].getType() == 5 || pieces[outerPiece].getType() == 6) {
        
            // if the inner piece is tall, set the code card to true
            if (pieces[innerPiece].getType() == 1 || pieces[innerPiece].getType() == 4 || pieces[innerPiece].getType() == 23 ||
                    ((pieces[innerPiece].getType() == 5 || pieces[innerPiece].getType() == 6) && pieces[innerPiece].getTall()))
                    {
                    // A code card (type 5 or 6) becomes tall when it holds a type 1, 4 or 23 piece
                    // or a tall code card, and short otherwise.
                    pieces[outerPiece].setTall(true);

                    // align this piece to the container
                    if (pieces[outerPiece].getContainerID() != -1)
                    {
                    // The card's height changed, so it is realigned in whichever chamber of its
                    // own container holds it.
                    if (pieces[pieces[outerPiece].getContainerID()].getContent1ID() == outerPiece)
                        alignSpecial(pieces[outerPiece].getContainerID(), 1, outerPiece);
                    else
                        alignSpecial(pieces[outerPiece].getContainerID(), 2, outerPiece);
                    }
            }
        
        // if the inner piece isn't tall, turn the card short
        else
        {
        pieces[outerPiece].setTall(false);
        // align this piece to the container
        if (pieces[outerPiece].getContainerID() != -1)
        {
        if (pieces[pieces[outerPiece].getContainerID()].getContent1ID() == outerPiece)
            alignSpecial(pieces[outerPiece].getContainerID(), 1, outerPiece);
        else
            alignSpecial(pieces[outerPiece].getContainerID(), 2, outerPiece);
        }
        }
            
    }
        
        // adjust the size of everything if flag is raised
                        if (adjustSizes && pieces[outerPiece].getType() != 1)
                        {
                            // adjust the size of the parent
                            if (outerPieceChamber == 1)
                                displayBackgrounds(innerPiece, 1);
                            else
                                displayBackgrounds(innerPiece, 2);
                            
                            // The container link set above is what lets setPerspective find the
                            // parent.
                            setPerspective(innerPiece);
                            
                        }
                        
                // align this piece to the snr
                if ( (!(mode >= 2) || (outerPiece < trashBinNum))
                        && pieces[innerPiece].getType() != 8 && pieces[innerPiece].getType() != 9)
                {
                // Widths are collapsed to 1 before aligning, so alignment works from minimized
                // sizes.
                if (adjustSizes)
                minimizeAll(innerPiece);
                alignSpecial(outerPiece, outerPieceChamber, innerPiece);
        } 
    }
        }
        
        if (debug)
        {
        System.out.println("embed: End. outerPiece =  " + outerPiece
                + "; outerPieceChamber = "+ outerPieceChamber
                + "; innerPiece = " + innerPiece
                + "; adjustSizes =  " + adjustSizes);
        if (outerPiece != -1)
        System.out.println("embed: outerPiece is a " + pieces[outerPiece].getType() + 
                "; deleted = " + pieces[outerPiece].getDeleted());
        if (innerPiece != -1)
        System.out.println("embed: innerPiece is a " + pieces[innerPiece].getType() + 
                "; deleted = " + pieces[innerPiece].getDeleted());
        }
    }


    /**
     * Sets the width of the piece and everything nested in it to 1; types 8 and 9 are skipped, and
     * so is everything inside them.
     */
    private void minimizeAll(int index)
    {
    if (pieces[index].getType() != 8 && pieces[index].getType() != 9)
        {
        pieces[index].setPieceWidth(1);
        pieces[index].draw();
        if (pieces[index].getContent1ID() != -1 && 
                pieces[pieces[index].getContent1ID()].getType() != 8 && 
                pieces[pieces[index].getContent1ID()].getType() != 9)
            minimizeAll(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1 && 
                pieces[pieces[index].getContent2ID()].getType() != 8 && 
                pieces[pieces[index].getContent2ID()].getType() != 9)
            minimizeAll(pieces[index].getContent2ID());
        } 
    }

    // this is the special variant of embed for situations where we don't
    // care about adjusting square sizes.
    private void embedSpecial(int outerPiece, int outerPieceChamber, int innerPiece){
        if (debug)
        {
        System.out.println("embedSpecial: Begin. outerPiece =  " + outerPiece
                + "; outerPieceChamber = "+ outerPieceChamber
                + "; innerPiece = " + innerPiece);
        if (outerPiece != -1)
        System.out.println("embedSpecial: outerPiece is a " + pieces[outerPiece].getType() + 
                "; deleted = " + pieces[outerPiece].getDeleted());
        if (innerPiece != -1)
        System.out.println("embedSpecial: innerPiece is a " + pieces[innerPiece].getType() + 
                "; deleted = " + pieces[innerPiece].getDeleted());
        }
        
    // Unlike embed, this skips the type, lock, deleted and trash bin checks, and always resizes
    // and sets perspective unless the container is type 1.
    if (pieces[innerPiece].getContainerID() == -1 && 
            ((outerPieceChamber == 1 && pieces[outerPiece].getContent1ID() == -1) ||
            (outerPieceChamber == 2 && pieces[outerPiece].getContent2ID() == -1)) ) {     
    
        if (outerPieceChamber == 1)
            pieces[outerPiece].setContent1ID(pieces[innerPiece].getID());
    
        else if (outerPieceChamber == 2)
            pieces[outerPiece].setContent2ID(pieces[innerPiece].getID());

        pieces[innerPiece].setContainerID(pieces[outerPiece].getID());

    // Type 1 containers get no background or perspective update, as in embed.
    if (pieces[outerPiece].getType() != 1)
                        {
                            // adjust the size of the parent
                            if (outerPieceChamber == 1)
                                displayBackgrounds(innerPiece, 1);
                            else
                                displayBackgrounds(innerPiece, 2);
                            setPerspective(innerPiece);
                        }
                
    // align this piece to the snr
            if ( (!(mode >= 2) || (outerPiece < trashBinNum)) )
            alignSpecial(outerPiece, outerPieceChamber, innerPiece);  
            // With mode below 2 both tests pass and alignSpecial runs twice; with mode 2 or more
            // it runs once, only for containers below trashBinNum.
            if (mode < 2)
            alignSpecial(outerPiece, outerPieceChamber, innerPiece);
        }
        
        // Cleared even when the chamber was occupied and nothing was embedded.
        saved = false;
        if (debug)
        {
        System.out.println("embedSpecial: End. outerPiece =  " + outerPiece
                + "; outerPieceChamber = "+ outerPieceChamber
                + "; innerPiece = " + innerPiece);
        if (outerPiece != -1)
        System.out.println("embedSpecial: outerPiece is a " + pieces[outerPiece].getType() + 
                "; deleted = " + pieces[outerPiece].getDeleted());
        if (innerPiece != -1)
        System.out.println("embedSpecial: innerPiece is a " + pieces[innerPiece].getType() + 
                "; deleted = " + pieces[innerPiece].getDeleted());
        }
    }
    
    // restores the default width of the piece and its contents, then realigns it in its container
    private void resetSize(int index)
    {
        if (debug)
        {
        System.out.println("resetSize: Begin. index =  " + index);
        if (index != -1)
        System.out.println("resetSize: index is a " + pieces[index].getType() + 
                "; deleted = " + pieces[index].getDeleted());
        }
        pieces[index].setMaximized(false);
        // Default widths: 25 for types 1 and 7, 50 for 2, 4, 5, 6 and 23, 75 for 3, 12.5 for 8 and
        // 9; any other type keeps its width.
        switch (pieces[index].getType()) {
            case 1:
                pieces[index].setPieceWidth(25);
                break;
            case 2:
                pieces[index].setPieceWidth(50);
                break;
            case 3:
                pieces[index].setPieceWidth(75);
                break;
            case 4:
                pieces[index].setPieceWidth(50);
                break;
            case 5:
                pieces[index].setPieceWidth(50);
                break;
            case 6:
                pieces[index].setPieceWidth(50);
                break;
            case 7:
                pieces[index].setPieceWidth(25);
                break;
            case 8:
                pieces[index].setPieceWidth(12.5);
                break;
            case 9:
                pieces[index].setPieceWidth(12.5);
                break;
            case 23:
                pieces[index].setPieceWidth(50);
                break;
            default:
                break;
        }
        pieces[index].draw();
        // Children are reset before this piece is aligned, so it aligns using their restored
        // sizes.
        if (pieces[index].getContent1ID() != -1)
        resetSize(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1)
        {
        resetSize(pieces[index].getContent2ID());
        // In types 8 and 9, the chamber 2 piece is realigned again after its own reset.
        if (pieces[index].getType() == 8 || pieces[index].getType() == 9)
                alignSpecial(index, 2, pieces[index].getContent2ID());
        }
        
        // Requires a container; with containerID -1 this indexes pieces[-1] and throws.
        if (pieces[pieces[index].getContainerID()].getContent1ID() == index)
            alignSpecial(pieces[index].getContainerID(), 1, index);
        else
            alignSpecial(pieces[index].getContainerID(), 2, index);
        
        if (debug)
        {
        System.out.println("resetSize: Begin. index =  " + index);
        }
    }
    

    /**
     * Separates two pieces linked either way, records the displaced pair in mouseTempOuter and
     * mouseTempInner, and refills some containers with a new piece.
     */
    private void unEmbed(int outerPiece, int innerPiece, Stage stage, boolean visual){
        if (debug)
        {
        System.out.println("unEmbed: End. outerPiece =  " + outerPiece
                + "; innerPiece = " + innerPiece);
        if (outerPiece != -1)
        System.out.println("unEmbed: outerPiece is a " + pieces[outerPiece].getType() + 
                "; deleted = " + pieces[outerPiece].getDeleted());
        if (innerPiece != -1)
        System.out.println("unEmbed: innerPiece is a " + pieces[innerPiece].getType() + 
                "; deleted = " + pieces[innerPiece].getDeleted());
        }        
        
        // permission to go
        if (outerPiece != -1 && innerPiece != -1) {
        // Bindings are removed before links are cleared, so the piece no longer follows its
        // container.
        saved = false;
        
        // unbind
        unbindFromAll(innerPiece);
        
        // pieces below the trash bin index show their backgrounds again
        if (outerPiece < trashBinNum) {
        // Mirrors embed, which hides these backgrounds below trashBinNum.
        pieces[innerPiece].setDisplayBackground1(true);
        pieces[innerPiece].setDisplayBackground2(true);
    }
        
        // if inner piece is part of outer piece
        if (pieces[innerPiece].getContainerID() == outerPiece) {
               
            // if the outer piece is a cleared card, remember it
            if ( pieces[outerPiece].getType() == 0 || pieces[outerPiece].getType() == 21)
                clearedCard = outerPiece;
            
            // set the two potentially lost pieces to be responded to later. 
             if (pieces[outerPiece].getContent1ID() == innerPiece && 
                (pieces[innerPiece].getType() != 8 && pieces[innerPiece].getType() != 9)) {
            // Types 8 and 9 are not unlinked by either branch and stay in their container.
            mouseTempOuter = outerPiece;
            mouseTempInner = pieces[outerPiece].getContent2ID();
            pieces[outerPiece].setDisplayBackground1(true);
            pieces[outerPiece].setContent1ID(-1);
            pieces[innerPiece].setContainerID(-1);
            }
            
            else if (pieces[outerPiece].getContent2ID() == innerPiece &&
                    (pieces[innerPiece].getType() != 8 && pieces[innerPiece].getType() != 9)) {
            // The branch test guarantees this container ID equals outerPiece.
            mouseTempOuter = pieces[innerPiece].getContainerID();
            mouseTempInner = pieces[outerPiece].getContent1ID();
            pieces[outerPiece].setDisplayBackground2(true);
            pieces[outerPiece].setContent2ID(-1);
            pieces[innerPiece].setContainerID(-1);
            }
            
            // the all important piece replacer!
             switch (pieces[outerPiece].getType()) {
                // Containers of types 11 to 14, 24 and 25 are refilled with a new piece of a
                // matching kind, always into chamber 1.
                case 11:
                    // The array grows by exactly one slot, so each refill at capacity copies the
                    // whole array.
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    // The piece is set up at index pieceCounter and then addressed as pieceCounter
                    // - 1, so the setUp call must advance pieceCounter by one.
                    setUpCharacter(pieceCounter, 0, 0, 25, stage);
                    displayPiece(pieceCounter - 1);
                    // adjustSizes is false, so no resizing or perspective change; drag and drop is
                    // attached after the piece is embedded.
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
                case 12:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpParcel(pieceCounter, 0, 0, 50, stage);
                    displayPiece(pieceCounter - 1);
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
                case 13:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpParagon(pieceCounter, 0, 0, 75, stage);
                    displayPiece(pieceCounter - 1);
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
                case 14:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                    }
                    setUpPyramid(pieceCounter, 0, 0, 50, stage);
                    displayPiece(pieceCounter - 1);
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
                case 24:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                    }
                    setUpPulsar(pieceCounter, 0, 0, 50, stage);
                    displayPiece(pieceCounter - 1);
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
                case 25:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                    }
                    setUpCoin(pieceCounter, 0, 0, 25, stage);
                    displayPiece(pieceCounter - 1);
                    embed(outerPiece, 1, pieceCounter - 1, false);
                    setUpDragAndDrop(pieceCounter - 1, stage);
                    break;
            }

        }
        
        
        // if outer piece is part of inner piece
        else if (pieces[outerPiece].getContainerID() == innerPiece) {
            
            // if the inner piece is a cleared card
            if ( pieces[innerPiece].getType() == 0 || pieces[innerPiece].getType() == 21)
                clearedCard = innerPiece;
            
            // set the two potentially lost pieces to be responded to later.
            if (pieces[innerPiece].getContent1ID() == outerPiece) {
            // Here the roles are reversed: innerPiece is the container and outerPiece is the piece
            // inside it.
            mouseTempOuter = innerPiece;
            mouseTempInner = pieces[innerPiece].getContent2ID();
            pieces[innerPiece].setContent1ID(-1);
            pieces[outerPiece].setContainerID(-1);
            }
            
            else if (pieces[innerPiece].getContent2ID() == outerPiece) {
            mouseTempOuter = pieces[outerPiece].getContainerID();
            mouseTempInner = pieces[innerPiece].getContent1ID();
            pieces[innerPiece].setContent2ID(-1);
            pieces[outerPiece].setContainerID(-1);
            }
            
            // the all important piece replacer!
             switch (pieces[innerPiece].getType()) {
                // Only types 11 to 14 are refilled in this direction; the new piece goes into
                // chamber 1 of outerPiece, no drag and drop is attached, and only type 11 is
                // displayed.
                case 11:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpCharacter(pieceCounter, 0, 0, 25, stage);
                    displayCharacter(pieceCounter - 1);
                    
                    // visual is passed as adjustSizes, so it decides whether embed resizes, sets
                    // perspective and minimizes.
                    embed(outerPiece, 1, pieceCounter - 1, visual);
                    break;
                case 12:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpParcel(pieceCounter, 0, 0, 50, stage);
                    embed(outerPiece, 1, pieceCounter - 1, visual);
                    break;
                case 13:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpParagon(pieceCounter, 0, 0, 75, stage);
                    embed(outerPiece, 1, pieceCounter - 1, visual);
                    break;
                case 14:
                    if (pieceCounter == pieces.length) { // piece array too short
                    Piece[] temp = new Piece[pieces.length + 1];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                }
                    setUpPyramid(pieceCounter, 0, 0, 50, stage);
                    embed(outerPiece, 1, pieceCounter - 1, visual);
                    break;
            }
        }
        }
        
        if (debug)
        {
        System.out.println("unEmbed: End. outerPiece =  " + outerPiece
                + "; innerPiece = " + innerPiece);
        }
    }

}
