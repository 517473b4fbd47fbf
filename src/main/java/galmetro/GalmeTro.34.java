package galmetro;

import javafx.application.Application;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Holds the board state and checks clicked pieces against the selected power. Pieces are indexed
 * by ID in pieces. -1 stands for no piece in focus slots and in content and container IDs, and
 * cards maps a card position to its piece ID.
 */
public class GalmeTro extends Application
{
    private boolean debug = false; //controls whether to print debug messages. Turn on with true.

    private boolean powerInUse; //true while a power is selected
    private boolean powerChecked; //set when the pieces cited for a power have been checked
    private int trashBinNum; //number of trash bin. Used to tell if a piece is in a trash bin without a direct card as its container
    private int[] cards; //an int array that holds the numbers of each card
    /**
     * Each slot is -1 until clicked. One-click powers read only focus[0], two-click powers
     * focus[0] and focus[1], and constructive dilemma all three.
     */
    private int[] focus; //the clicked nodes; focus[1] and focus[2] hold the further clicks of powers that cite more than one
    /**
     * Refilled by the automatic picks of De Morgan, double negation and tautology, and read again
     * by disjunction elimination, so it holds whatever the last such pick left.
     */
    private int[] piecesInPiece; //every int which is the ID of a piece inside the given piece
    private Piece[] pieces; //an array of all the pieces
    private Scene scene; //largest surface on which to put nodes
    private String power; //the name of the last power clicked

    /*
     * reads the text from the box, finds the numbers, and returns them as ints
    */
    private int[] readFromBox(int index)
    {
        if(debug)
        {
            System.out.println("readFromBox: Begin. index =  " + index);

            if(index != -1)
            {
                System.out.println("readFromBox: index is a " +
                        pieces[index].getType() + "; deleted = " +
                        pieces[index].getDeleted());
            }
        }

        // Up to three comma-separated numbers are split into these buffers. Text after a third
        // comma is read but dropped, since onCard above 2 matches no buffer. For "12, 5" the
        // result is {12, 5, -1}.
        StringBuilder forCard0 = new StringBuilder();
        StringBuilder forCard1 = new StringBuilder();
        StringBuilder forCard2 = new StringBuilder();
        int[] lines = new int[3];
        // -1 marks a slot with no number. It is what callers get for blank or unreadable text.
        lines[0] = -1; lines[1] = -1; lines[2] = -1; //temp card numbers
        int onCard = 0; //temp card id
        char currentChar; //temp string character

        // The text is trimmed on every pass, so leading and trailing blanks never land in a
        // buffer.
        for(int i = 0; i < pieces[index].getLines().getText().trim().length(); i++)
        {
            currentChar = pieces[index].getLines().getText().trim().charAt(i);

            if(currentChar == ',')
            {
                onCard++;
                // Moves past the comma within this pass, so the character after it, not the comma,
                // is appended below. For "3,7" the 7 goes to the second buffer.
                i++;
                if(i >= pieces[index].getLines().getText().trim().length())
                    break; //a trailing comma leaves nothing more to read
            }

            if(onCard == 0)
                forCard0.append(pieces[index].getLines().getText().trim().charAt(i));
            else if(onCard == 1)
                forCard1.append(pieces[index].getLines().getText().trim().charAt(i));
            else if(onCard == 2)
                forCard2.append(pieces[index].getLines().getText().trim().charAt(i));
        }

        // One try covers all three parses, so the first unreadable number also leaves every later
        // slot at -1. For example "x, 5" gives {-1, -1, -1}. Integer.parseInt accepts a sign, so
        // "-2" comes back as -2, while a number past the int range throws and stays -1.
        try
        {
            if(!forCard0.toString().isEmpty())
                lines[0] = Integer.parseInt(forCard0.toString().trim());
            if(!forCard1.toString().isEmpty())
                lines[1] = Integer.parseInt(forCard1.toString().trim());
            if(!forCard2.toString().isEmpty())
                lines[2] = Integer.parseInt(forCard2.toString().trim());
        }
        catch (NumberFormatException ex)
        {
            //numbers that cannot be read stay -1
        }

        if(debug)
        {
            System.out.println("readFromBox: End. index =  " + index +
                    "; returning: ");

            for(int i = 0; i < lines.length; i++)
            {
                System.out.println("readFromBox: lines[" + i + "] = " +
                        lines[i]);
            }
        }

        return lines;
    }

    /*
     * Checks the clicked pieces against the selected power and calls the power's handler.
     */
    private void handlePowerUse(Stage stage, boolean visual)
    {
        if(debug)
        {
            System.out.println("handlePowerUse: Begin. visual =  " + visual +
                    "; power = " + power);
        }

        // Most cases accept a card (type 0), standing for its first content, or the piece itself.
        // A pieceToCheck left at -1 means no suitable piece was found, and the power's handler is
        // not called. When visual is false, some powers pick their foci at random instead of from
        // clicks.
        int pieceToUse0, pieceToUse1;
        int pieceToCheck0 = -1, pieceToCheck1 = -1; //these are the actual pieces to use
        int conjunctionElimOption; //passed to conjunction elim handler to show format of piece
        int cardID0, cardID1;
        int whileCounter; //stops infinite loops
        boolean intro;
        boolean done;
        // One-click powers leave this true, so a failed check still clears the selection.
        // Multi-click cases set it false while clicks are missing, so the power stays selected for
        // the next click.
        boolean reset = true; //whether to clear the power and the selection afterwards

        switch(power)
        {
            case "association":

                // The card path requires its content to be a conjunction or disjunction. A
                // directly clicked piece of type 2 or 3 is taken even when it is nested inside
                // another piece.
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        (pieces[pieces[focus[0]].getContent1ID()].getType() == 2
                                || pieces[pieces[focus[0]].getContent1ID()].getType() == 3))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 2 ||
                        pieces[focus[0]].getType() == 3))
                {
                    pieceToCheck0 = focus[0];
                }

                //one side must be a piece of the same type with no clubs
                if((pieceToCheck0 != -1) && (pieces[pieceToCheck0].getContent1ID() != -1) && (pieces[pieceToCheck0].getContent2ID() != -1) && ((pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0 && ((pieces[pieceToCheck0].getType() == 2 && pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 2) || (pieces[pieceToCheck0].getType() == 3 && pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 3))) || (pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0  && ((pieces[pieceToCheck0].getType() == 2 && pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 2) || (pieces[pieceToCheck0].getType() == 3 && pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 3)))))
                {
                    // Reached for forms like (A & B) & C or A ∨ (B ∨ C), where a side has the
                    // outer type and no club.
                    removeAlert();
                    handleAssociationPower(pieceToCheck0, stage, visual);
                }
                break; //associationPower

            case "biconditionalElimination":
                // Set before any test, so this power counts as checked even when no biconditional
                // was clicked.
                powerChecked = true; //say that the power was checked
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getType() == 23)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 23)
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleBiconditionalEliminationPower(pieceToCheck0, stage, visual);
                }
                break; //biconditionalEliminationPower


            case "biconditionalIntroduction":
                powerChecked = true; //says that the power was checked
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        (pieces[pieces[focus[0]].getContent1ID()].getType() == 2 ||
                                pieces[pieces[focus[0]].getContent1ID()].getType() == 3))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 2)
                {
                    // A directly clicked piece is accepted here only as a conjunction. A
                    // disjunction is taken only through its card.
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    //either a conjunction of two converse conditionals, or a disjunction of two conjunctions whose sides have opposite clubs
                    if((pieces[pieceToCheck0].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 4) && (pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 4) && (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0) && identical((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())) && identical((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())))
                    {
                        // First form is (P → Q) & (Q → P): two unnegated hooks whose sides are
                        // swapped copies of each other.
                        removeAlert();
                        handleBiconditionalIntroductionPower(pieceToCheck0, stage, visual);
                    }
                    else if(pieces[pieceToCheck0].getType() == 3 && (pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0) && identicalIgnoreClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())) && oppositeClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())) && identicalIgnoreClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())) && oppositeClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())))
                    {
                        // Second form is (P & Q) ∨ (~P & ~Q): two unnegated conjunctions whose
                        // matching sides differ only in clubs, in opposite ways.
                        removeAlert();
                        handleBiconditionalIntroductionPower(pieceToCheck0, stage, visual);
                    }
                }
                break; //biconditionalIntroductionPower

            case "biconditionalEquivalence":
                // Starts as introduction. Clicking a biconditional (type 23), directly or through
                // its card, switches to elimination, which is tried first.
                intro = true;
                powerChecked = true; //says that the power was checked once
                //a biconditional is eliminated; anything else is tried for introduction
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getType() == 23)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                    intro = false;
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 23)
                {
                    pieceToCheck0 = focus[0];
                    intro = false;
                }

                if(intro)
                {
                    if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && (pieces[pieces[focus[0]].getContent1ID()].getType() == 2 || pieces[pieces[focus[0]].getContent1ID()].getType() == 3))
                    {
                        pieceToCheck0 = pieces[focus[0]].getContent1ID();
                    }
                    else if(focus[0] != -1 && (pieces[focus[0]].getType() == 2 || pieces[focus[0]].getType() == 3))
                    {
                        pieceToCheck0 = focus[0];
                    }

                    //same forms as biconditional introduction
                    if(pieceToCheck0 != -1)
                    {
                        if((pieces[pieceToCheck0].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 4) && (pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 4) && (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0) && identical((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())) && identical((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())))
                        {
                            removeAlert();
                            handleBiconditionalIntroductionPower(pieceToCheck0, stage, visual);
                        }
                        else if(pieces[pieceToCheck0].getType() == 3 && (pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 2) && (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0) && identicalIgnoreClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())) && oppositeClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent1ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent1ID())) && identicalIgnoreClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())) && oppositeClubs((pieces[pieces[pieceToCheck0].getContent1ID()].getContent2ID()), (pieces[pieces[pieceToCheck0].getContent2ID()].getContent2ID())))
                        {
                            removeAlert();
                            handleBiconditionalIntroductionPower(pieceToCheck0, stage, visual);
                        }
                    }
                }
                else if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleBiconditionalEliminationPower(pieceToCheck0, stage, visual);
                }
                break; //biconditionalEquivalencePower

            case "commutation":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        (pieces[pieces[focus[0]].getContent1ID()].getType() == 2 ||
                                pieces[pieces[focus[0]].getContent1ID()].getType() == 3))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 2 ||
                        pieces[focus[0]].getType() == 3))
                {
                    pieceToCheck0 = focus[0];
                }

                //any conjunction or disjunction can be commuted
                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleCommutationPower(pieceToCheck0, stage, visual);
                }
                break; //commutation

            case "conditionalProof":
                // A card stands for its content. A clicked piece counts only when its direct
                // container is a card.
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0
                        && pieces[focus[0]].getContent1ID() != -1) //only cards have type 0. making sure card focus[0] has a piece
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[pieces[focus[0]].getContainerID()].getType() == 0) //if the container of the piece is 0, so focus[0] is the piece of interest
                {
                    pieceToCheck0 = focus[0];
                }

                if(focus[1] != -1 && pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1)
                {
                    pieceToCheck1 = pieces[focus[1]].getContent1ID();
                }
                else if(focus[1] != -1 && pieces[pieces[focus[1]].getContainerID()].getType() == 0)
                {
                    pieceToCheck1 = focus[1];
                }

                if(focus[0] != -1 && focus[1] != -1) //if the both foci have been chosen
                {
                    // Orders by card number rather than by click order, so either card may be
                    // clicked first.
                    if(pieces[pieces[pieceToCheck0].getContainerID()].getCardNumber() > pieces[pieces[pieceToCheck1].getContainerID()].getCardNumber())
                    {
                        int temp = pieceToCheck0;
                        pieceToCheck0 = pieceToCheck1;
                        pieceToCheck1 = temp;
                    }
                    //then pieceToCheck0 is the beginning of the subproof and pieceToCheck1 is the
                    // end.
                    String citedRule = pieces[(pieces[pieceToCheck0].getContainerID())].getRule().getText().trim().toLowerCase();
                    // The rule text is trimmed and lower-cased first, so "Assumed " or "A" also
                    // opens a subproof. Any other rule skips the handler, but the selection is
                    // still cleared.
                    if(citedRule.equals("a") || citedRule.equals("assumed") || citedRule.equals("assumption") || citedRule.equals("attic")) //if the first card has an "assumed" to start a subproof
                    {
                        removeAlert();
                        handleConditionalProofPower(pieceToCheck0, pieceToCheck1, stage, visual);
                    }
                } //if focus[0] != -1 && focus[1] != -1
                else //some focus is equal to -1; finish loop and undo reset
                    reset = false;
                break; //ConditionalProofPower

            case "conjunctionIntroduction":
                if(!visual)
                {
                    // In the automatic run both cards are drawn from the cited-card weights. A -1
                    // draw is retried until an index comes back, and those retries have no cap.
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false)); //What card to use
                    // Caps the redraws for a distinct second card at twice the card count. With 5
                    // cards that is 10 redraws.
                    whileCounter = 0;

                    while(pieceToUse0 == -1)
                    {
                        pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    }

                    pieceToUse1 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    while(pieceToUse1 == -1)
                    {
                        pieceToUse1 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    }

                    //if the second is the same, randomly choose a new card for second and check again
                    while(((whileCounter < (cards.length * 2)) && (pieceToUse0 == pieceToUse1)))
                    {
                        pieceToUse1 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                        while(pieceToUse1 == -1)
                        {
                            pieceToUse1 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                        }
                        whileCounter++;
                    }
                    // cards holds card IDs by position, so the drawn positions become piece IDs
                    // here.
                    focus[0] = cards[pieceToUse0]; //convert the array location to the node number
                    focus[1] = cards[pieceToUse1];

                    //if no two different and cited cards have been found, then the reset should happen
                    if(whileCounter == (cards.length * 2))
                    {
                        // The cap was reached, so both foci go back to -1. Then focus[1] == -1
                        // below keeps the power selected.
                        focus[0] = -1;
                        focus[1] = -1;
                    }
                }

                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[pieces[focus[0]].getContainerID()].getType() == 0)
                {
                    pieceToCheck0 = focus[0];
                }

                if(focus[1] != -1 && pieces[focus[1]].getType() == 0 &&
                        pieces[focus[1]].getContent1ID() != -1)
                {
                    pieceToCheck1 = pieces[focus[1]].getContent1ID();
                }
                else if(focus[1] != -1 && pieces[pieces[focus[1]].getContainerID()].getType() == 0)
                {
                    pieceToCheck1 = focus[1];
                }

                // Only the second click is tested here. With just one card clicked, the power
                // waits for another.
                if(focus[1] == -1) //some focus is equal to -1; finish loop and undo reset
                {
                    reset = false;
                }
                else if((pieces[pieceToCheck0].getType() == 0 ||
                        pieces[pieces[pieceToCheck0].getContainerID()].getType() == 0) &&
                        (pieces[pieceToCheck1].getType() == 0 ||
                                pieces[pieces[pieceToCheck1].getContainerID()].getType() == 0))
                {
                    // Both pieces must be a card or sit directly on one.
                    removeAlert();
                    handleConjunctionIntroductionPower(pieceToCheck0, pieceToCheck1, stage, visual);
                    reset = true;
                }
                else if(focus[1] != -1)
                    reset = true;
                break; //conjunctionIntroductionPower

            case "conjunctionElimination":
                if(!visual)
                {
                    pieceToUse0 = -1;
                    while(pieceToUse0 == -1)
                    {
                        pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    }
                    // In the automatic run the content of a drawn card replaces the click, so the
                    // options below see a piece, not a card.
                    focus[0] = pieces[cards[pieceToUse0]].getContent1ID();
                }

                // Tells the handler what was clicked. 0 is the card, and the card's own ID is
                // passed. 1 is the unnegated conjunction sitting on a card. 2 is one side of such
                // a conjunction. -1 remains when none fits, and the handler is then skipped.
                conjunctionElimOption = -1; //what conjunction elimination it may be
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0
                        && pieces[focus[0]].getContent1ID() != -1
                        && pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0
                        && pieces[pieces[focus[0]].getContent1ID()].getType() == 2)
                {
                    conjunctionElimOption = 0; //card was clicked and starts with a conjunction
                    pieceToCheck0 = focus[0];
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 0
                        && pieces[focus[0]].getType() == 2
                        && pieces[focus[0]].getNumClubs() == 0)
                {
                    conjunctionElimOption = 1; //the conjunction marker itself was clicked
                    pieceToCheck0 = focus[0];
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1 &&
                        pieces[pieces[focus[0]].getContainerID()].getType() == 2 &&
                        pieces[pieces[focus[0]].getContainerID()].getNumClubs() == 0)
                {
                    if(pieces[pieces[pieces[focus[0]].getContainerID()].getContainerID()].getType() == 0) //if the container of the container is 0
                    {
                        conjunctionElimOption = 2; //the piece inside the conjunction piece is clicked
                        pieceToCheck0 = focus[0];
                    }
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleConjunctionEliminationPower(pieceToCheck0, conjunctionElimOption, stage, visual);
                }
                break; //conjunctionEliminationPower

            //If of Constructive Dilemma
            case "constructiveDilemma":
                //make sure that there is one disjunction and two conditionals whose left sides match its sides
                done = false;
                int pieceToCheck2 = -1; //first, so focus[0] = pieceToCheck2, focus[1] = pieceToCheck1,
                // and focus[2] = pieceToCheck0

                if(focus[0] != -1 && focus[1] != -1 && focus[2] != -1)
                {
                    // A clicked card stands for its content. Any other node is used as clicked,
                    // with no check that it sits on a card.
                    if(pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1) //if card clicked
                    {
                        pieceToCheck2 = pieces[focus[0]].getContent1ID();
                    }
                    else
                    {
                        pieceToCheck2 = focus[0];
                    }

                    if(pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1) //if card clicked
                    {
                        pieceToCheck1 = pieces[focus[1]].getContent1ID();
                    }
                    else
                    {
                        pieceToCheck1 = focus[1];
                    }

                    if(pieces[focus[2]].getType() == 0 && pieces[focus[2]].getContent1ID() != -1) //if card clicked
                    {
                        pieceToCheck0 = pieces[focus[2]].getContent1ID();
                    }
                    else
                    {
                        pieceToCheck0 = focus[2];
                    }
                }
                else
                {
                    // Fewer than three clicks so far, so the power stays selected.
                    reset = false;
                }

                //make sure that pieceToCheck0,1,2 are not -1 and have no clubs
                if(pieceToCheck0 != -1 && pieceToCheck1 != -1 && pieceToCheck2 != -1 && pieces[pieceToCheck2].getNumClubs() == 0 &&
                        pieces[pieceToCheck1].getNumClubs() == 0 && pieces[pieceToCheck0].getNumClubs() == 0)
                {
                    powerChecked = true;

                    // The disjunction may be any of the three clicks. Options 0 and 1 mean it is
                    // the first click, 2 and 3 the second, 4 and 5 the third. For even options the
                    // disjunction's left side matches the left side of the earlier hook in click
                    // order and its right side the later hook's; odd options are the swapped
                    // match. For example, P ∨ Q, then P → R, then Q → S gives option 0.
                    if(pieces[pieceToCheck2].getType() == 3 && pieces[pieceToCheck1].getType() == 4 &&
                            pieces[pieceToCheck0].getType() == 4) //if an or statement and 2 hooks
                    {
                        if(identical(pieces[pieceToCheck2].getContent1ID(), pieces[pieceToCheck1].getContent1ID()) &&
                                identical(pieces[pieceToCheck2].getContent2ID(), pieces[pieceToCheck0].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 0, stage, visual);
                            done = true;
                        }
                        powerChecked = true;
                        if(identical(pieces[pieceToCheck2].getContent2ID(), pieces[pieceToCheck1].getContent1ID()) &&
                                identical(pieces[pieceToCheck2].getContent1ID(), pieces[pieceToCheck0].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 1, stage, visual);
                            done = true;
                        }
                    }
                    powerChecked = true;
                    if((!done) && pieces[pieceToCheck2].getType() == 4 &&
                            pieces[pieceToCheck1].getType() == 3 && pieces[pieceToCheck0].getType() == 4) //if an or statement and 2 hooks
                    {
                        if(identical(pieces[pieceToCheck1].getContent1ID(), pieces[pieceToCheck2].getContent1ID()) &&
                                identical(pieces[pieceToCheck1].getContent2ID(), pieces[pieceToCheck0].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 2, stage, visual);
                            done = true;
                        }
                        powerChecked = true;
                        if(identical(pieces[pieceToCheck1].getContent2ID(), pieces[pieceToCheck2].getContent1ID()) &&
                                identical(pieces[pieceToCheck1].getContent1ID(), pieces[pieceToCheck0].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 3, stage, visual);
                            done = true;
                        }
                    }
                    powerChecked = true;
                    if((!done) && pieces[pieceToCheck2].getType() == 4 &&
                            pieces[pieceToCheck1].getType() == 4 && pieces[pieceToCheck0].getType() == 3) //if an or statement and 2 hooks
                    {
                        if(identical(pieces[pieceToCheck0].getContent1ID(), pieces[pieceToCheck2].getContent1ID()) &&
                                identical(pieces[pieceToCheck0].getContent2ID(), pieces[pieceToCheck1].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 4, stage, visual);
                        }
                        powerChecked = true;
                        if(identical(pieces[pieceToCheck0].getContent2ID(), pieces[pieceToCheck2].getContent1ID()) &&
                                identical(pieces[pieceToCheck0].getContent1ID(), pieces[pieceToCheck1].getContent1ID()))
                        {
                            removeAlert();
                            handleConstructiveDilemmaPower(pieceToCheck0, pieceToCheck1, pieceToCheck2, 5, stage, visual);
                        }
                        removeAlert(); //clear any remaining alert
                    }
                    // Three clubless pieces were checked, so the selection is cleared even without
                    // a match.
                    reset = true;
                }
                else if(focus[2] != -1) //all three were clicked but were not suitable pieces
                    reset = true;
                break; //constructiveDilemmaPower

            case "contraposition":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1
                        && pieces[pieces[focus[0]].getContent1ID()].getType() == 4)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 4)
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleContrapositionPower(pieceToCheck0, stage, visual);
                }
                break; //contrapositionPower

            case "deMorgan":
                // The alert is cleared before any test here, so it goes even when the check fails.
                removeAlert();
                if(!visual)
                {
                    // Draws a cited card, then a random piece inside it; the second randomChoice
                    // gets no weight array.
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    piecesInPiece = new int[0];
                    piecesInPiece = findPiecesInPiece(cards[pieceToUse0]);

                    pieceToUse1 = randomChoice
                            (piecesInPiece.length, (int[][]) null);
                    focus[0] = piecesInPiece[pieceToUse1];
                }

                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 && ((pieces[pieces[focus[0]].getContent1ID()].getType() == 2 ||
                        pieces[pieces[focus[0]].getContent1ID()].getType() == 3)))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 2 || pieces[focus[0]].getType() == 3))
                {
                    pieceToCheck0 = focus[0];
                }

                //the and/or or both of its sides must have clubs; the and/or may only have two clubs if neither side does
                if((pieceToCheck0 != -1) && (pieces[pieceToCheck0].getNumClubs() > 0 ||
                        (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() > 0 &&
                                pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() > 0))
                        && (pieces[pieceToCheck0].getNumClubs() != 2 ||
                        (pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() != 2 &&
                        pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() != 2)))
                {
                    // Passes for ~(A & B), where the and/or has a club, or for ~A ∨ ~B, where both
                    // sides do. An and/or with exactly two clubs passes only if neither side has
                    // exactly two.
                    removeAlert();
                    handleDeMorganPower(pieceToCheck0, stage, visual);
                }
                break; //deMorganPower

            case "disjunctionElimination":
                if(!visual)
                {
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    focus[0] = piecesInPiece[pieceToUse0];
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    whileCounter = 0;
                    // Redraws while the drawn position equals focus[0], at most three times the
                    // card count. With 4 cards that is 12 redraws.
                    while((whileCounter < cards.length * 3) && (pieceToUse0 == focus[0]))
                    {
                        pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                        whileCounter++;
                    }

                    focus[1] = piecesInPiece[pieceToUse0];
                }

                // Kept false until two different foci exist, so the power waits for the second
                // click.
                reset = false;
                if(focus[0] != -1 && focus[1] != -1 && focus[0] != focus[1])
                {
                    //one of the foci must be the paragon: an unnegated or-statement on a card
                    reset = true; //set up to do the next power, or whatever else
                    removeAlert();

                    int paragonCard = -1, paragonFocus = -1; //the card number of the paragon, and which focus[...] it is at
                    int otherCard = -1, otherFocus = -1; //the other cited card, and which focus[...] is not the paragon
                    int freedChamber = -1; //the left or right chamber to free after disjunction elimination

                    // Paragon search order is focus[0] as a card, focus[1] as a card, then each as
                    // the disjunction sitting directly on a card. The first match wins.
                    if(pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getType() == 3 && pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0)//if focus[0] is a card
                    {
                        //and it contains an unnegated or-statement
                        paragonCard = focus[0]; paragonFocus = 0; otherFocus = 1;
                    } //if focus[0] is a paragon as a card
                    else if(pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1 && pieces[pieces[focus[1]].getContent1ID()].getType() == 3 && pieces[pieces[focus[1]].getContent1ID()].getNumClubs() == 0)
                    {
                        paragonCard = focus[1]; paragonFocus = 1; otherFocus = 0;
                    } //if focus[1] is a paragon as a card
                    else if(pieces[focus[0]].getType() == 3 && pieces[focus[0]].getNumClubs() == 0 && pieces[pieces[focus[0]].getContainerID()].getType() == 0)
                    {
                        paragonCard = pieces[focus[0]].getContainerID(); paragonFocus = 0; otherFocus = 1;
                    } //if focus[0] is a paragon
                    else if(pieces[focus[1]].getType() == 3 && pieces[focus[1]].getNumClubs() == 0 && pieces[pieces[focus[1]].getContainerID()].getType() == 0)
                    {
                        paragonCard = pieces[focus[1]].getContainerID(); paragonFocus = 1; otherFocus = 0;
                    } //if focus[1] as a paragon

                    if(paragonFocus != -1) //if some piece of paragon status has been found
                    {

                        //if the other focus is a card and that card's content has one more club than the left chamber of the paragon
                        powerChecked = true;
                        // The other click must be the negation of one side: identical ignoring
                        // clubs, with exactly one more club. Matching the left side frees chamber
                        // 2 and the right side chamber 1. For P ∨ Q with ~P cited, freedChamber is
                        // 2.
                        if(pieces[focus[otherFocus]].getType() == 0 &&
                                pieces[focus[otherFocus]].getContent1ID() != -1 &&
                                pieces[pieces[paragonCard].getContent1ID()].getContent1ID() != -1 &&
                                identicalIgnoreClubs(pieces[pieces[paragonCard].getContent1ID()].getContent1ID(), pieces[focus[otherFocus]].getContent1ID()) &&
                                oneMoreClub(pieces[focus[otherFocus]].getContent1ID(), pieces[pieces[paragonCard].getContent1ID()].getContent1ID()))
                        {
                            otherCard = focus[0];
                            freedChamber = 2;
                        }
                        //else if the other focus is a card and that card's content has one more club than the right chamber of the paragon
                        powerChecked = true;
                        // Tried only if the left side gave no match. Card-held checks come before
                        // directly clicked pieces.
                        if(otherCard == -1 && pieces[focus[otherFocus]].getType() == 0 && pieces[focus[otherFocus]].getContent1ID() != -1 && pieces[pieces[paragonCard].getContent1ID()].getContent2ID() != -1 && identicalIgnoreClubs(pieces[pieces[paragonCard].getContent1ID()].getContent2ID(), pieces[focus[otherFocus]].getContent1ID()) && oneMoreClub(pieces[focus[otherFocus]].getContent1ID(), pieces[pieces[paragonCard].getContent1ID()].getContent2ID()))
                        {
                            otherCard = focus[0];
                            freedChamber = 1;
                        }
                        //else if the other focus is a piece, and is contained by a card, and it has one more club than the left chamber of the paragon
                        powerChecked = true;
                        if((otherFocus != -1 && focus[otherFocus] != -1 && paragonCard != -1 && pieces[paragonCard].getContent1ID() != -1) && otherCard == -1 && pieces[pieces[focus[otherFocus]].getContainerID()].getType() == 0 && pieces[pieces[paragonCard].getContent1ID()].getContent1ID() != -1 && identicalIgnoreClubs(pieces[pieces[paragonCard].getContent1ID()].getContent1ID(), focus[otherFocus]) && oneMoreClub(focus[otherFocus], pieces[pieces[paragonCard].getContent1ID()].getContent1ID()))
                        {
                            otherCard = pieces[focus[0]].getContainerID();
                            freedChamber = 2;
                        }
                        //else if the other focus is a piece, is contained by a card, and it has one more club than the right chamber of the paragon
                        powerChecked = true;
                        if(otherCard == -1 && pieces[pieces[focus[otherFocus]].getContainerID()].getType() == 0 && pieces[pieces[paragonCard].getContent1ID()].getContent2ID() != -1 && identicalIgnoreClubs(pieces[pieces[paragonCard].getContent1ID()].getContent2ID(), focus[otherFocus]) && oneMoreClub(focus[otherFocus], pieces[pieces[paragonCard].getContent1ID()].getContent2ID()))
                        {
                            otherCard = pieces[focus[0]].getContainerID();
                            freedChamber = 1;
                        }

                        if(otherCard != -1)
                        {
                            removeAlert();
                            handleDisjunctionEliminationPower(paragonCard, freedChamber, otherCard, stage, visual);
                        }
                    } //if there is a one-card or-status piece
                }
                break; //disjunctionEliminationPower

            case "disjunctionIntroduction":
                // Any card with content, or any piece directly on a card, is accepted. No form is
                // tested here.
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1 &&
                        pieces[pieces[focus[0]].getContainerID()].getType() == 0)
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleDisjunctionIntroductionPower(pieceToCheck0, stage, visual);
                }
                break; //disjunctionIntroductionPower
            case "distribution":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        (pieces[pieces[focus[0]].getContent1ID()].getType() == 2
                                || pieces[pieces[focus[0]].getContent1ID()].getType() == 3))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 2 ||
                        pieces[focus[0]].getType() == 3))
                {
                    pieceToCheck0 = focus[0];
                }

                //make sure that pieceToCheck0 has content1 and 2, and that content2 is a conjunction or disjunction
                //with no clubs
                if((pieceToCheck0 != -1) && (pieces[pieceToCheck0].getContent1ID() != -1) &&
                        (pieces[pieceToCheck0].getContent2ID() != -1) &&
                        ((pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 2
                                || pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 3))
                        && pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0)
                {
                    // Passes for forms like A & (B ∨ C) or A ∨ (B & C). Only the right side is
                    // tested, so (B ∨ C) & A does not pass.
                    removeAlert();
                    handleDistributionPower(pieceToCheck0, stage, visual);
                }
                break; //distributionPower
            case "doubleNegation":
                if(!visual)
                {
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    piecesInPiece = new int[0];
                    piecesInPiece = findPiecesInPiece(cards[pieceToUse0]);

                    pieceToUse1 = randomChoice(piecesInPiece.length, (int[][]) null);
                    focus[0] = piecesInPiece[pieceToUse1];
                }

                // Also reached in the automatic run, where focus[0] comes from piecesInPiece.
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1)
                {
                    pieceToCheck0 = focus[0];
                }

                //the piece must not have exactly one club and must not be of type 8 or 9
                if(pieces[pieceToCheck0].getNumClubs() != 1 && !(pieces[pieceToCheck0].getType() == 8 || pieces[pieceToCheck0].getType() == 9))
                {
                    // Exactly one club is refused, as are types 8 and 9. Zero clubs, or two or
                    // more, pass.
                    removeAlert();
                    handleDoubleNegationPower(pieceToCheck0, stage, visual);
                }
                break; //doubleNegationPower
            case "existentialElimination":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0
                        && pieces[pieces[focus[0]].getContent1ID()].getType() == 6
                        && pieces[pieces[focus[0]].getContent1ID()].getContent1ID() != 0)
                {
                    // Passes the quantifier's first content, not the quantifier. The direct-click
                    // path below does the same, while a click inside the quantifier passes the
                    // clicked piece.
                    pieceToCheck0 = pieces[pieces[focus[0]].getContent1ID()].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 6 &&
                        pieces[focus[0]].getNumClubs() == 0 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 6 &&
                        pieces[pieces[focus[0]].getContainerID()].getNumClubs() == 0
                        && pieces[pieces[focus[0]].getContainerID()].getContainerID() != -1
                        && pieces[pieces[pieces[focus[0]].getContainerID()].getContainerID()].getType() == 0)
                {
                    pieceToCheck0 = focus[0];
                }
                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleExistentialEliminationPower(pieceToCheck0, stage, visual);
                }
                break; //existentialEliminationPower

            case "existentialIntroduction":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 0)
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleExistentialIntroductionPower(pieceToCheck0, stage, visual);
                }
                break; //existentialIntroductionPower
            case "exportation":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getType() == 4)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 4)
                {
                    pieceToCheck0 = focus[0];
                }

                //the left side must be an unnegated conjunction or the right side an unnegated hook
                if((pieceToCheck0 != -1) && ((pieces[pieces[pieceToCheck0].getContent1ID()].getType() == 2 && pieces[pieces[pieceToCheck0].getContent1ID()].getNumClubs() == 0) || (pieces[pieces[pieceToCheck0].getContent2ID()].getType() == 4 && pieces[pieces[pieceToCheck0].getContent2ID()].getNumClubs() == 0)))
                {
                    // Passes for (A & B) → C or A → (B → C): an unnegated conjunction on the left
                    // or an unnegated hook on the right.
                    removeAlert();
                    handleExportationPower(pieceToCheck0, stage, visual);
                }
                break; //exportationPower
            case "hypotheticalSyllogism":
                // Held false until both clicks are in, so the power waits for the second.
                reset = false; //temporarily
                if(focus[0] != -1 && focus[1] != -1)
                {
                    reset = true; //set up to do the next power, or whatever else
                    removeAlert();

                    int pyramidLeft = -1, pyramidLeftChamber = -1, pyramidRight = -1, pyramidRightChamber = -1;
                    //if the focus is a card holding an unnegated pyramid, or such a pyramid directly in a card
                    if(pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0 && pieces[pieces[focus[0]].getContent1ID()].getType() == 4)
                    {
                        pyramidLeft = pieces[focus[0]].getContent1ID();
                    } //if focus[0] is a pyramid as a card
                    else if(pieces[focus[0]].getType() == 4 && pieces[focus[0]].getNumClubs() == 0 && pieces[pieces[focus[0]].getContainerID()].getType() == 0)
                    {
                        pyramidLeft = focus[0];
                    } //if focus[0] is a pyramid

                    if(pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1 && pieces[pieces[focus[1]].getContent1ID()].getNumClubs() == 0 && pieces[pieces[focus[1]].getContent1ID()].getType() == 4)
                    {
                        pyramidRight = pieces[focus[1]].getContent1ID();
                    } //if focus[1] is a pyramid in a card
                    else if(pieces[focus[1]].getType() == 4 && pieces[focus[1]].getNumClubs() == 0 && pieces[pieces[focus[1]].getContainerID()].getType() == 0)
                    {
                        pyramidRight = focus[1];
                    } //if focus[1] is a pyramid

                    if(pyramidLeft != -1 && pyramidRight != -1) //if we found both cited pyramids
                    {
                        //make sure the middle terms sync up
                        powerChecked = true;
                        // Chamber pair 2/1 means the left pyramid's left side equals the right
                        // pyramid's right side, as with Q → R then P → Q.
                        if(identical(pieces[pyramidLeft].getContent1ID(), pieces[pyramidRight].getContent2ID()))
                        {
                            pyramidLeftChamber = 2;
                            pyramidRightChamber = 1;
                        }
                        powerChecked = true;
                        // Pair 1/2 means the left pyramid's right side equals the right pyramid's
                        // left side, as with P → Q then Q → R. Pair 3/3 means both links hold, as
                        // with P → Q and Q → P.
                        if(identical(pieces[pyramidLeft].getContent2ID(), pieces[pyramidRight].getContent1ID()))
                        {
                            if(pyramidLeftChamber == -1) //if the pyramids have not already been synced up for left
                            {
                                pyramidLeftChamber = 1;
                                pyramidRightChamber = 2;
                            }
                            else //if the pyramids have already been synced up for left
                            {
                                pyramidLeftChamber = 3;
                                pyramidRightChamber = 3;
                            }
                        }

                        // No link between the middle terms leaves the chambers at -1, and the
                        // handler is skipped.
                        if(pyramidLeftChamber != -1) //if the chambers have been synced up
                        {
                            removeAlert();
                            handleHypotheticalSyllogismPower(pyramidLeft, pyramidLeftChamber, pyramidRight, pyramidRightChamber, stage, visual);
                        }
                    }
                }
                break; //hypotheticalSyllogismPower
            case "identityElimination":
                cardID0 = -1; cardID1 = -1;
                int coinFocus = -1; //which focus has a coin. Once found, otherFocus can also be set

                //Identify a card that contains an unnegated coin, or such a coin directly in a card
                if((focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        pieces[pieces[focus[0]].getContent1ID()].getType() == 7 &&
                        pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                    cardID0 = focus[0]; coinFocus = 0;
                }
                else if((focus[0] != -1 && pieces[focus[0]].getContainerID() != -1 &&
                        pieces[pieces[focus[0]].getContainerID()].getType() == 0 &&
                        pieces[focus[0]].getType() == 7 &&
                        pieces[focus[0]].getNumClubs() == 0))
                {
                    pieceToCheck0 = focus[0];
                    cardID0 = pieces[focus[0]].getContainerID(); coinFocus = 0;
                }
                else if((focus[1] != -1 && pieces[focus[1]].getType() == 0 &&
                        pieces[focus[1]].getContent1ID() != -1 &&
                        pieces[pieces[focus[1]].getContent1ID()].getType() == 7 &&
                        pieces[pieces[focus[1]].getContent1ID()].getNumClubs() == 0))
                {
                    pieceToCheck0 = pieces[focus[1]].getContent1ID();
                    cardID0 = focus[1]; coinFocus = 1;
                }
                else if((focus[1] != -1 && pieces[focus[1]].getContainerID() != -1 &&
                        pieces[pieces[focus[1]].getContainerID()].getType() == 0 &&
                        pieces[focus[1]].getType() == 7 &&
                        pieces[focus[1]].getNumClubs() == 0))
                {
                    pieceToCheck0 = focus[1];
                    cardID0 = pieces[focus[1]].getContainerID(); coinFocus = 1;
                }

                //see which focus doesn't have a coin
                int otherFocus = -1;
                // With no coin found, coinFocus is -1 and focus[0] becomes the other focus.
                // pieceToCheck0 then stays -1, so no handler runs.
                if(coinFocus == 0)
                {
                    otherFocus = 1;
                }
                else
                {
                    otherFocus = 0;
                }

                //find the card of the node clicked at otherFocus, and the piece to use from it
                if(focus[otherFocus] != -1 && pieces[focus[otherFocus]].getContainerID() != -1 && pieces[pieces[focus[otherFocus]].getContainerID()].getType() == 0) //if the second node clicked is contained by a card
                {
                    // A piece directly on a card is used as clicked.
                    pieceToCheck1 = focus[otherFocus];
                    cardID1 = pieces[focus[otherFocus]].getContainerID();
                }
                else if((focus[otherFocus] != -1 && pieces[focus[otherFocus]].getType() == 0 &&
                        pieces[focus[otherFocus]].getContent1ID() != -1)) //if it is a card
                {
                    pieceToCheck1 = pieces[focus[otherFocus]].getContent1ID();
                    cardID1 = focus[otherFocus];
                }
                else //if the node is contained by a non-card node
                {
                    // A nested piece climbs to the top piece under its card, so the whole card
                    // content is used, not the clicked part.
                    pieceToCheck1 = focus[otherFocus];
                    while((pieceToCheck1 != -1) && (pieces[pieceToCheck1].getContainerID() != -1) && pieces[pieces[pieceToCheck1].getContainerID()].getType() != 0) //until either a card or the top is reached
                    {
                        pieceToCheck1 = pieces[pieceToCheck1].getContainerID();
                    }
                    // Following trashBinNum's role, a top piece with an ID below it counts as
                    // lying in a trash bin and is refused.
                    if(pieceToCheck1 < trashBinNum)
                    {
                        pieceToCheck1 = -1;
                    }
                    else
                    {
                        cardID1 = pieces[pieceToCheck1].getContainerID();
                    }
                }

                if(focus[0] != -1 && focus[1] != -1)
                {
                    // The coin and the other piece must come from different cards.
                    if((pieceToCheck0 != -1) && (pieceToCheck1 != -1) && (cardID0 != cardID1))
                    {
                        //keep the card IDs in ascending order
                        if(cardID0 > cardID1)
                        {
                            // Only the card IDs are swapped. pieceToCheck0 stays the coin and
                            // pieceToCheck1 the other piece.
                            int temp = cardID0;
                            cardID0 = cardID1;
                            cardID1 = temp;
                        }
                        removeAlert();
                        handleIdentityEliminationPower(pieceToCheck0, pieceToCheck1, cardID0, cardID1, stage, visual);
                    }
                    reset = true;
                }
                else
                    reset = false;
                break; //identityEliminationPower

            case "implication":
                //a disjunction or a pyramid, either clicked or as the content of the clicked card
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1 && (pieces[pieces[focus[0]].getContent1ID()].getType() == 3 || pieces[pieces[focus[0]].getContent1ID()].getType() == 4))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 3 || pieces[focus[0]].getType() == 4))
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleImplicationPower(pieceToCheck0, stage, visual);
                }
                break; //Implication Power

            case "indirectProof":
                powerChecked = true;
                // Accepts a hook whose right side is a conjunction of a piece and its opposite,
                // identical ignoring clubs with opposite clubs, as in P → (Q & ~Q).
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 // if card has a hook under it that may hold a contradiction
                        && pieces[focus[0]].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getType() == 4
                        && pieces[pieces[focus[0]].getContent1ID()].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent1ID()].getContent2ID() != -1
                        && pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getType() == 2 //if the right hook is a conjunction
                        && pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent1ID() != -1
                        && pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent2ID() != -1
                        && identicalIgnoreClubs(pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent1ID(), pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent2ID())
                        && oppositeClubs(pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent1ID(), pieces[pieces[pieces[focus[0]].getContent1ID()].getContent2ID()].getContent2ID()))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1 && pieces[pieces[focus[0]].getContainerID()].getType() == 0 // the piece that is clicked is the hook that may have the conjunction under it
                        && pieces[focus[0]].getType() == 4 && pieces[focus[0]].getContent1ID() != -1 && pieces[focus[0]].getContent2ID() != -1
                        && pieces[pieces[focus[0]].getContent2ID()].getType() == 2
                        && pieces[pieces[focus[0]].getContent2ID()].getContent1ID() != -1 && pieces[pieces[focus[0]].getContent2ID()].getContent2ID() != -1
                        && identicalIgnoreClubs(pieces[pieces[focus[0]].getContent2ID()].getContent1ID(), pieces[pieces[focus[0]].getContent2ID()].getContent2ID())
                        && oppositeClubs(pieces[pieces[focus[0]].getContent2ID()].getContent1ID(), pieces[pieces[focus[0]].getContent2ID()].getContent2ID()))
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleIndirectProofPower(pieceToCheck0, stage, visual);
                }
                break; //indirect Proof Power

            case "modusPonens":
                // Held false until both clicks are in, so the power waits for the second.
                reset = false;
                if(focus[0] != -1 && focus[1] != -1)
                {
                    reset = true; //set up to do the next power, or whatever else
                    removeAlert();

                    int pyramid = -1, otherPiece = -1; //the pyramid and the piece matching its left side
                    int card0 = -1, card1 = -1; //the cards the two foci come from
                    if(pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1)
                    {
                        card0 = focus[0];
                    } //if focus[0] is a card
                    else if(pieces[focus[0]].getContainerID() != -1 && pieces[pieces[focus[0]].getContainerID()].getType() == 0) //if focus[0] is a piece
                    {
                        card0 = pieces[focus[0]].getContainerID();
                    } //if focus[0] is a piece in a card

                    if(focus[1] != -1 && focus[0] != -1)
                    {
                        if(pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1)
                        {
                            card1 = focus[1];
                        } //if focus[1] is a card
                        else if(pieces[focus[1]].getContainerID() != -1 &&
                                pieces[pieces[focus[1]].getContainerID()].getType() == 0) //if focus[1] is a piece
                        {
                            card1 = pieces[focus[1]].getContainerID();
                        } //if focus[1] is a piece in a card
                    }

                    // Both foci on one card are refused, so a pyramid cannot be paired with
                    // itself.
                    if(card0 != -1 && card1 != -1 && card0 != card1) //if we found both cited components; different is required
                    {
                        //make sure that card0 or card1 holds a pyramid whose left side is identical to the other card's content
                        powerChecked = true;
                        // Matches P → Q on one card with P, identical to the pyramid's left side,
                        // on the other.
                        if(pieces[pieces[card0].getContent1ID()].getType() == 4 && pieces[pieces[card0].getContent1ID()].getNumClubs() == 0 && pieces[pieces[card0].getContent1ID()].getContent1ID() != -1 && pieces[pieces[card0].getContent1ID()].getContent2ID() != -1 && identical(pieces[pieces[card0].getContent1ID()].getContent1ID(), pieces[card1].getContent1ID()))
                        {
                            pyramid = pieces[card0].getContent1ID();
                            otherPiece = pieces[card1].getContent1ID();
                        }
                        powerChecked = true;
                        // Checked after card0, so when both cards qualify the pyramid on card1 is
                        // used.
                        if(pieces[pieces[card1].getContent1ID()].getType() == 4 && pieces[pieces[card1].getContent1ID()].getNumClubs() == 0 && pieces[pieces[card1].getContent1ID()].getContent1ID() != -1 && pieces[pieces[card1].getContent1ID()].getContent2ID() != -1 && identical(pieces[pieces[card1].getContent1ID()].getContent1ID(), pieces[card0].getContent1ID()))
                        {
                            pyramid = pieces[card1].getContent1ID();
                            otherPiece = pieces[card0].getContent1ID();
                        }
                        if(pyramid != -1)
                        {
                            removeAlert();
                            handleModusPonensPower(pyramid, otherPiece, stage, visual);
                        }
                    }
                }
                break; //Modus Ponens

            case "modusTollens":
                // Held false until both clicks are in, so the power waits for the second.
                reset = false;
                if(focus[0] != -1 && focus[1] != -1)
                {
                    reset = true; //set up to do the next power, or whatever else
                    removeAlert();

                    int pyramid = -1, otherPiece = -1; //the pyramid and the piece negating its right side
                    int card0 = -1, card1 = -1; //the cards the two foci come from
                    if(pieces[focus[0]].getType() == 0 && pieces[focus[0]].getContent1ID() != -1)
                    {
                        card0 = focus[0];
                    } //if focus[0] is a card
                    else if(pieces[focus[0]].getContainerID() != -1 && pieces[pieces[focus[0]].getContainerID()].getType() == 0) //if focus[0] is a piece
                    {
                        card0 = pieces[focus[0]].getContainerID();
                    } //if focus[0] is a piece in a card

                    if(pieces[focus[1]].getType() == 0 && pieces[focus[1]].getContent1ID() != -1)
                    {
                        card1 = focus[1];
                    } //if focus[1] is a card
                    else if(pieces[focus[1]].getContainerID() != -1 &&
                            pieces[pieces[focus[1]].getContainerID()].getType() == 0) //if focus[1] is a piece
                    {
                        card1 = pieces[focus[1]].getContainerID();
                    } //if focus[1] is a piece in a card

                    if(card0 != -1 && card1 != -1 && card0 != card1) //if we found both cited components
                    {
                        //make sure that card0 or card1 holds a pyramid whose right side has one club fewer than the other card's content
                        powerChecked = true;
                        // Matches P → Q on one card with ~Q on the other: identical to the right
                        // side ignoring clubs, with one club more.
                        if(pieces[pieces[card0].getContent1ID()].getType() == 4 && pieces[pieces[card0].getContent1ID()].getNumClubs() == 0 && pieces[pieces[card0].getContent1ID()].getContent1ID() != -1 && pieces[pieces[card0].getContent1ID()].getContent2ID() != -1 && identicalIgnoreClubs(pieces[pieces[card0].getContent1ID()].getContent2ID(), pieces[card1].getContent1ID()) && oneMoreClub(pieces[card1].getContent1ID(), pieces[pieces[card0].getContent1ID()].getContent2ID()))
                        {
                            pyramid = pieces[card0].getContent1ID();
                            otherPiece = pieces[card1].getContent1ID();
                        }
                        powerChecked = true;
                        // Checked second, so a qualifying pyramid on card1 overrides one on card0.
                        if(pieces[pieces[card1].getContent1ID()].getType() == 4 && pieces[pieces[card1].getContent1ID()].getNumClubs() == 0 && pieces[pieces[card1].getContent1ID()].getContent1ID() != -1 && pieces[pieces[card1].getContent1ID()].getContent2ID() != -1 && identicalIgnoreClubs(pieces[pieces[card1].getContent1ID()].getContent2ID(), pieces[card0].getContent1ID()) &&
                                oneMoreClub(pieces[card0].getContent1ID(), pieces[pieces[card1].getContent1ID()].getContent2ID()))
                        {
                            pyramid = pieces[card1].getContent1ID();
                            otherPiece = pieces[card0].getContent1ID();
                        }
                        if(pyramid != -1)
                        {
                            removeAlert();
                            handleModusTollensPower(pyramid, otherPiece, stage, visual);
                        }
                    }
                }
                break; //Modus Tollens

            case "quantifierNegation":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        (pieces[pieces[focus[0]].getContent1ID()].getType() == 5
                                || pieces[pieces[focus[0]].getContent1ID()].getType() == 6))
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && (pieces[focus[0]].getType() == 5 ||
                        pieces[focus[0]].getType() == 6))
                {
                    pieceToCheck0 = focus[0];
                }

                //making sure that there is a quantifier cited as pieceToCheck0
                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleQuantifierNegationPower(pieceToCheck0, stage, visual);
                }
                break; //quantifierNegationPower

            case "tautology":
                if(!visual)
                {
                    pieceToUse0 = randomChoice(cards.length, setCardProbabilityArray(findCardsCited(), false));
                    piecesInPiece = new int[0];
                    piecesInPiece = findPiecesInPiece(cards[pieceToUse0]);

                    pieceToUse1 = randomChoice(piecesInPiece.length, (int[][]) null);
                    focus[0] = piecesInPiece[pieceToUse1];
                }

                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1)
                {
                    pieceToCheck0 = focus[0];
                }

                // Visual use goes through the feeder. The automatic run calls useTautologyPower
                // directly, with stage as the first argument.
                if(visual)
                {
                    removeAlert();
                    handleTautologyPowerFeeder(pieceToCheck0, stage, visual);
                }
                else
                {
                    useTautologyPower(stage, pieceToCheck0, visual);
                }
                break; //tautologyPower

            case "universalElimination":
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1 &&
                        pieces[pieces[focus[0]].getContent1ID()].getNumClubs() == 0
                        && pieces[pieces[focus[0]].getContent1ID()].getType() == 5
                        && pieces[pieces[focus[0]].getContent1ID()].getContent1ID() != -1)
                {
                    // The same three ways as existential elimination, with type 5 in place of type
                    // 6.
                    pieceToCheck0 = pieces[pieces[focus[0]].getContent1ID()].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getType() == 5 &&
                        pieces[focus[0]].getNumClubs() == 0 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1 && pieces[focus[0]].getContainerID() != -1
                        && pieces[pieces[focus[0]].getContainerID()].getType() == 5 &&
                        pieces[pieces[focus[0]].getContainerID()].getNumClubs() == 0
                        && pieces[pieces[focus[0]].getContainerID()].getContainerID() != -1
                        && pieces[pieces[pieces[focus[0]].getContainerID()].getContainerID()].getType() == 0)
                {
                    pieceToCheck0 = focus[0];
                }
                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleUniversalEliminationPower(pieceToCheck0, stage, visual);
                }
                break; //universalEliminationPower

            case "universalIntroduction":
                // Any clicked node is accepted, even one not on a card. A card stands for its
                // content.
                if(focus[0] != -1 && pieces[focus[0]].getType() == 0 &&
                        pieces[focus[0]].getContent1ID() != -1)
                {
                    pieceToCheck0 = pieces[focus[0]].getContent1ID();
                }
                else if(focus[0] != -1)
                {
                    pieceToCheck0 = focus[0];
                }

                if(pieceToCheck0 != -1)
                {
                    removeAlert();
                    handleUniversalIntroductionPower(pieceToCheck0, stage, visual);
                }
                break; //universalIntroductionPower
        }//switch

        // Clears the power name and the highlights of all three foci. The focus values themselves
        // are not reset here.
        if(reset)
        {
            powerInUse = false;
            power = "";
            removeAlert();
            unHighlight(focus[0]);
            unHighlight(focus[1]);
            unHighlight(focus[2]);
            scene.setCursor(Cursor.DEFAULT);
        }

        if(debug)
        {
            System.out.println("handlePowerUse: End. visual =  " + visual + "; power = " + power);
        }
    } //handlePowerUse
}
