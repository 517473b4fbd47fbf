package galmetro;

import javafx.application.Application;

/**
 * Holds the proof state that checkRule reads and writes. checkRule stores its verdict in a field
 * and restyles the piece's chamber1Outline as a side effect, so callers should read the return
 * value right after the call.
 */
public class GalmeTro extends Application {

    /**
     * When this flag or k0d0w4n13Gr7 is true, checkRule also checks the card's code after judging
     * its rule. When both are false, the code is never consulted.
     */
    private boolean gr4D3k0d0wan14;
    private boolean k0d0w4n13Gr7;
    
    //used for checking rules and the proof
    private int[] cards;
    /**
     * cards maps a card number minus one to an index into this array. For card number 3, the piece
     * is pieces[cards[2]].
     */
    private Piece[] pieces;
    /**
     * The equivalence-style cases zero this before their check and pass only if it is above zero
     * afterwards, so a count left over from an earlier card cannot make a step pass.
     */
    private int numRuleMatches;
    /**
     * Passed to availablePowers to choose which rule codes count as available.
     */
    private int p0z10mGr4czem;
    /**
     * Set from the checked card's rule box, trimmed and lower-cased, on every call with a
     * non-negative index.
     */
    private String rule;
    /**
     * Verdict of the most recent checkRule call and its return value. It keeps its value between
     * calls.
     */
    private boolean z4s4d4W7n1k;
    /**
     * Turns on console tracing in checkRule.
     */
    private boolean debug = false;
    
    //**********************************************************************************************************************************************************************************
    //***** Check Piece/Proof *****                                                      ***** Check Piece/Proof *****                                                      ***** Check Piece/Proof ***** 
    //**********************************************************************************************************************************************************************************
    
    /**
     * Method checks a proof piece's rule out per logic rules. Legal rule codes depend on the level being played. 
     * @param index is the index number of the card/piece referenced by the pieces array
     * @return true if the card's rule is justified
     */
    private boolean checkRule(int index)
    {
        if(debug)
            {
                // rule is only assigned further down, so this trace shows the rule left over from
                // the previous call.
                System.out.println("checkRule: Begin. index =  " + index + "; rule = " + rule);
                if(index != -1)
                    System.out.println("checkRule: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        // A negative index skips every check and all styling and returns false.
        if(index >= 0)
        {
            // The entries are cited card numbers, counted from one. Each is turned into a cards
            // index by subtracting one, so citing card 4 reads cards[3].
            int[] lines = readFromBox(index);
            boolean ruleCheckedOut = false; //is set at the end of a case in the switch statement if that case's rule logic was checked out
            boolean givenCard = false; //is only to be set true if rule indicates a given rule and the card is that of a premise
            // Trimming and lower-casing here is what lets the all-lower-case labels below match.
            // Inner spaces are kept, so "&& i" and "&&i" need separate labels.
            rule = pieces[index].getRule().getText().trim().toLowerCase(); //contains the card's rule code
            String[] powersAvailable = availablePowers(p0z10mGr4czem); //string array containing valid rule codes per level being played
            // Most cases follow one pattern: record the rule as used, set the verdict true only if
            // the level offers that power, then run the logic check. On success they clear the
            // dash array and leave through break. On failure they fall through to the dashed
            // styling and reset the verdict. A step that checks out with a power the level does
            // not offer still gets a solid outline and state 10, but returns false. Java rejects
            // duplicate string labels, so each alias can belong to only one case.
            switch (rule) {
                case "": //if the rule box contents are empty, rule checker remains false and the card's chamber1Outline is styled accordingly
                    z4s4d4W7n1k = false;
                    // Offset 11 with the 5,2,5,2 pattern is the dashed look used for every
                    // unjustified card. The array is cleared first so that repeated checks do not
                    // keep appending dashes to it.
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    // State 0 is the failed value. The code check after the switch may add 10 to
                    // it.
                    pieces[index].setChamberState(0);
                    break;
                
                //***** Given Rule *****
                case "given":
                case "premise":
                    // The rule is recorded as used before any check, so it is recorded even when
                    // the step fails or the power is not offered.
                    addToRulesUsed("Given");
                    // A locked card passes as given whatever its boxes hold. An unlocked card
                    // passes only if both boxes are non-editable and its code is correct. No level
                    // power is consulted for this rule.
                    if((!pieces[index].getLocked())&&(pieces[index].getRule().isEditable()||pieces[index].getCode().isEditable()||!checkEncode(index)))
                     {
                         //if card is unlocked and either its rule box or code box is editable, or its code is incorrect, its rule check is unjustified with dotted style
                         z4s4d4W7n1k = false;
                         pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                         pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                         pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                         break;
                    }
                     else
                     {
                         z4s4d4W7n1k = true; //card's rule check is justified and the pieces chamber1Outline is styled accordingly
                         pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                         givenCard = true;
                         break;
                    }
                    
                //***** Identical Rule *****    
                case "identical":
                // Only "ident" and "identical" land here. "identity", "id" and "ie" go to identity
                // elimination further down.
                case "ident":
                    // This case checks no level power and does not change the chamber state, so a
                    // matching card passes on every level.
                    z4s4d4W7n1k = true;
                    if ( identical( cards[ lines[0]-1 ], index ) )
                        //card matches the cited card, so rule check is justified and chamber1Outline is styled accordingly
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                     else 
                     {
                        //rule check is unjustified and chamber1Outline is styled accordingly
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    }
                    break;
                
                // *** Association Rule ***
                case "association":
                case "assoc":
                case "ass":
                case "as":
                    addToRulesUsed("Assoc");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Assoc"))
                            z4s4d4W7n1k = true;
                    }
                    
                    // Zeroed so that the numRuleMatches > 0 test below reflects only this
                    // equivalenceRule call.
                    numRuleMatches = 0;
                    // The cited card number must be at least 1 and within cards. It is compared
                    // with this card's number only after equivalenceRule returns true.
                    if(( lines[0] - 1 >= 0 )&&(subProofUseProper(index))&&(lines[0] - 1 < cards.length)&&(lines[0] - 1> -1))
                    {
                        // Both arguments here are piece indices: the cited card's, looked up
                        // through cards, and this card's own index.
                        if(equivalenceRule( cards[lines[0] - 1], index, 0 ))
                            if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                            {
                                pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                                pieces[index].setChamberState(10);

                                ruleCheckedOut = true;
                                // This break leaves the switch and skips the failure styling
                                // below. The break in every other success branch works the same
                                // way.
                                break;
                            }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Conjunction Introduction Rule ***
                case "conjunction":
                case "conj":
                // "con" belongs to conjunction. "con dil" and "con proof" are separate labels for
                // constructive dilemma and conditional proof.
                case "con":
                case "conjunction introduction":
                case "conjunctionintroduction":
                case "conjunction intro":
                case "conjunctionintro":
                case "^intro":
                case "^ intro":
                case "^i":
                case "ci":
                case "&&i":
                case "&i":
                case "& i":
                case "&& i":
                case "&& introduction":
                case "& introduction":
                case "&&intro":
                case "&& intro":
                case "&intro":
                case "& intro":
                    addToRulesUsed("CI");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("CI"))
                            z4s4d4W7n1k = true;
                    }
                    // Both citations must be at least 1 and lower than this card's number. The two
                    // range tests come first in the && chain, so cards is never indexed at -1 when
                    // a box holds zero.
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&(lines[0] > 0)&&(lines[1] > 0)
                       &&(subProofUseProper(index))&&conjunctionIntro( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[cards[lines[1] - 1]].getContent1ID(), pieces[index].getContent1ID())&&
                        (lines[0] < pieces[index].getCardNumber())&&(lines[1] < pieces[index].getCardNumber()))
                         {
                            ruleCheckedOut = true;
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                // *** Conjunction Elimination Rule ***
                case "conjunction elimination":
                case "conjunctionelimination":
                case "conjunction elim":
                case "conjunctionelim":
                case "^elim":
                case "^ elim":
                case "^e":
                case "ce":
                case "simplification":
                case "simpl":
                case "simp":
                case "sim":
                case "&&e":
                case "&e":
                case "& e":
                case "&& e":
                case "&& elimination":
                case "& elimination":
                case "&&elim":
                case "&& elim":
                case "&elim":
                case "& elim":
                    addToRulesUsed("CE");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("CE"))
                            z4s4d4W7n1k = true;
                    }
                    // Only one citation is read. It must be positive and earlier than this card
                    // before conjunctionElim sees the content IDs.
                    if(( lines[0] - 1 >= 0 )&&(lines[0] > 0)&&(lines[0] < pieces[index].getCardNumber())&&(subProofUseProper(index))&&conjunctionElim( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[index].getContent1ID()))
                         {
                            ruleCheckedOut = true;
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Constructive Dilemma Rule ***
                case "constructive dilemma":
                case "cd":
                case "const dil":
                case "con dil":
                case "c dilemma":
                case "const dilemma":
                case "c dil":
                case "cdil":
                case "constdil":
                case "condil":
                case "cdilemma":
                case "constdilemma":
                    addToRulesUsed("CD");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("CD"))
                            z4s4d4W7n1k = true;
                    }
                    // Three citations are needed, each positive and earlier than this card, before
                    // constructiveDilemma is handed their content IDs.
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&( lines[2] - 1 >= 0 )&&(lines[0] > 0)&&(lines[1] > 0)&&(lines[2] > 0)&&(lines[0] < pieces[index].getCardNumber())
                       &&(lines[1] < pieces[index].getCardNumber())&&(lines[2] < pieces[index].getCardNumber())&&(subProofUseProper(index))
                       &&constructiveDilemma( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[cards[lines[1] - 1]].getContent1ID(), pieces[cards[lines[2] - 1]].getContent1ID(), pieces[index].getContent1ID()))
                         {
                            ruleCheckedOut = true;
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Double Negation Rule ***
                case "double negation":
                case "dn":
                // The negation elimination aliases run the same double negation check.
                case "negation elimination":
                case "~elim":
                case "nelim":
                case "n elim":
                case "ne":
                case "n e":
                    addToRulesUsed("DN");
                    numRuleMatches = 0;
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("DN"))
                            z4s4d4W7n1k = true;
                    }
                    
                    // Card order is tested only after equivalenceRule has returned true, so a
                    // later card can be cited and still reach the equivalence check.
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&equivalenceRule( cards[lines[0] - 1], index, 12 ))
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;

                // *** De Morgan Rule ***
                case "demorgan":
                case "dem":
                case "dm":
                case "de morgan":
                    addToRulesUsed("DM");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("DM"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&
                       equivalenceRule( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[index].getContent1ID(), 8 ))
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;

                // *** Material Implication Rule ***
                case "implication":
                case "impl":
                case "imp":
                case "material implication":
                case "materialimplication":
                case "material impl":
                case "materialimpl":
                case "material imp":
                case "materialimp":
                case "mi":
                    addToRulesUsed("Impl");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Impl"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&equivalenceRule( cards[lines[0] - 1], index, 15 ))
                        if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;

                // *** Contraposition Rule ***
                case "contraposition":
                case "contra":
                case "cont":
                // The transposition aliases share the contraposition check.
                case "transposition":
                case "trans":
                case "tp":
                    addToRulesUsed("Contra");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Contra"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 7 )))
                    {
                        if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                   }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Commutation Rule ***
                case "commutation":
                // "comutation" is accepted as a misspelled alias.
                case "comutation":
                case "comm":
                case "com":
                case "commute":
                case "commut":
                    addToRulesUsed("Comm");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Comm"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 3 )))
                    {
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                    

                // *** Tautology Rule ***
                case "tautology":
                case "taut":
                    addToRulesUsed("Taut");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Taut"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 18 )))
                    {
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;

                // *** Distribution Rule ***
                case "distribution":
                case "dist":
                case "dis":
                case "distribute":
                    addToRulesUsed("Dist");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Dist"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 11 )))
                    {
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                // *** Exportation Rule ***
                case "exportation":
                case "exp":
                case "ex":
                    addToRulesUsed("Exp");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("Exp"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 13 )))
                    {
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                // *** Hypothetical Syllogism Rule ***
                case "hypothetical syllogism":
                case "hypotheticalsyllogism":
                case "hs":
                case "hyp":
                    addToRulesUsed("HS");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("HS"))
                            z4s4d4W7n1k = true;
                    }
                    // This card is passed as cards[getCardNumber() - 1] rather than index, so all
                    // three arguments are resolved through card numbers.
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&(subProofUseProper(index))&& hypotheticalSyllogismGeneral( cards[lines[0] - 1], cards[lines[1] - 1], cards[pieces[index].getCardNumber() - 1] ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                // *** Modus Ponens Rule ***
                case "modus ponens":
                case "modusponens":  
                // The misspelled forms below are accepted as aliases for modus ponens.
                case "modus ponnens":
                case "modusponnens":
                case "mp":
                case "modus pwnens":
                case "moduspwnens":
                    addToRulesUsed("MP");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("MP"))
                            z4s4d4W7n1k = true;
                    }
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&(subProofUseProper(index))&&modusPonensGeneral( cards[lines[0] - 1], cards[lines[1] - 1], cards[pieces[index].getCardNumber() - 1] ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                // *** Modus Tollens Rule ***
                case "modus tollens"  :
                case "modustollens":
                case "modus tolens":
                case "modustolens":
                case "mt":
                    addToRulesUsed("MT");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("MT"))
                            z4s4d4W7n1k = true;
                    }
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&(subProofUseProper(index))&&modusTollensGeneral( cards[lines[0] - 1], cards[lines[1] - 1], cards[pieces[index].getCardNumber() - 1] ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                 // *** Disjunctive Syllogism Rule ***
                case "disjunctive syllogism":
                case "disjunctivesyllogism":
                case "disjunctive":
                case "ds":
                case "disjunction elim":
                case "disjunction elimination":
                case "velim":
                case "ve":
                case "vs":
                // Here "de" means disjunction elimination. De Morgan uses "dm", "dem", "demorgan"
                // and "de morgan".
                case "de":
                    addToRulesUsed("DE");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("DE"))
                            z4s4d4W7n1k = true;
                    }
                    // Both citations must be positive, and both are compared with this card's
                    // number after disjunctiveSyllogism returns true.
                    if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&( lines[0] >= 0 )&&(lines[1] >= 0 )&&(subProofUseProper(index))&&
                       disjunctiveSyllogism( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[cards[lines[1] - 1]].getContent1ID(), pieces[index].getContent1ID() )&&
                       (lines[0] < pieces[index].getCardNumber())&&(lines[1] < pieces[index].getCardNumber()))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                    
                    
                // *** Addition Rule
                case "addition":
                case "add":
                case "ad":
                case "disjunction introduction":
                case "disjunctionintroduction":
                case "disjunction intro":
                case "disjunctionintro":
                case "vintro":
                case "v intro":
                case "vi":
                case "di":
                case "|| intro":
                case "| intro":
                case "||i":
                case "|i":
                case "v i":
                    addToRulesUsed("DI");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("DI"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    // Success needs numRuleMatches above zero after disjunctionIntro, which is why
                    // it was zeroed just before.
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(disjunctionIntro( pieces[cards[lines[0] - 1]].getContent1ID(), pieces[index].getContent1ID() )))
                        if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Biconditional Rule ***
                case "biconditional":
                case "biconditional equivalence":
                case "biconditional equiv":
                case "biconditional elimination":
                case "biconditional introduction":
                case "biconditionalequivalence":
                case "biconditionalelimination":
                case "biconditionalintroduction":
                case "bi":
                // Every biconditional alias, whether equivalence, elimination or introduction,
                // runs the same equivalence check.
                case "be":
                case "bic":
                case "bicon":
                case "bequiv":
                case "beq":
                case "bintro":
                case "bicon intro":
                case "b intro":
                case "biconintro":
                case "b equiv":
                case "b elim":
                case "belim":
                case "bic elim":
                case "bicelim":
                    addToRulesUsed("BE");
                    z4s4d4W7n1k = false;
                    for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                        if(powersAvailable[i].equalsIgnoreCase("BE"))
                            z4s4d4W7n1k = true;
                    }
                    numRuleMatches = 0;
                    if(( lines[0] - 1 >= 0 )&&( lines[0] >= 0 )&&(subProofUseProper(index))&&(equivalenceRule( cards[lines[0] - 1], index, 1 )))
                    {
                         if((numRuleMatches > 0)&&(lines[0] < pieces[index].getCardNumber()))
                         {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                    }
                    z4s4d4W7n1k = false;
                    pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                    pieces[index].setChamberState(0);
                    break;
                
                // *** Assumption Rule ***
                case "a":
                case "assumed":
                case "assumption":
                case "attic":
                    addToRulesUsed("A");
                    // An assumption needs no citation and no level power. It always gets a solid
                    // outline and state 10.
                    pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                    pieces[index].setChamberState(10);
                    ruleCheckedOut = true;
                    break;
                
                // *** Conditional Proof Rule ***
                    case "conditional proof":
                    case "conditionalproof":
                    case "cp":
                    case "con proof":
                    case "conproof":
                        addToRulesUsed("CP");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("CP"))
                                z4s4d4W7n1k = true;
                        }
                        // The first citation opens the subproof and must come before the second,
                        // and this card must come after the second. Citing 3 and 6 from card 7
                        // passes these tests; citing 6 and 3 does not.
                        if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&( lines[0] < lines[1] )&&( pieces[index].getCardNumber() > lines[1] )&&(subProofUseProper( index ))&&conditionalProof( cards[ lines[0] - 1 ], cards[ lines[1] - 1 ], index ))
                            {
                                // The subproof is crossed off only after the conditional proof
                                // checks out, so a failed attempt leaves it open.
                                crossOffSubProof(index);

                                pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                                pieces[index].setChamberState(10);
                                ruleCheckedOut = true;
                                break;
                            }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
                    
                    // *** Indirect Proof Rule ***
                    case "indirect proof":
                    case "indirectproof":
                    case "ip":
                    case "reductio ad absurdum":
                    case "reductio":
                    case "raa":
                    case "ra":
                        addToRulesUsed("IP");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("IP"))
                                z4s4d4W7n1k = true;
                        }
                        // One citation, which must be earlier than this card.
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&indirectProof( pieces[cards[ lines[0] - 1 ]].getContent1ID(), pieces[ index ].getContent1ID() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
                    
                    // *** Quantifier Negation Rule ***
                    case "quantifier negation":
                    case "quantifiernegation":
                    case "qn":
                        addToRulesUsed("QN");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("QN"))
                                z4s4d4W7n1k = true;
                        }
                        // This case does not use numRuleMatches. The verdict rests on
                        // equivalenceRule's return value alone.
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&equivalenceRule( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID(), 21 ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
                    
                    //*** Universal Elimination/Universal Instantiation Rule ***
                    case "universal elimination":
                    case "universalelimination":
                    case "universal elim":
                    case "ue":
                    case "u elim":
                    case "univ elim":
                        addToRulesUsed("UE");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("UE"))
                                z4s4d4W7n1k = true;
                        }
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&universalElimination( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;

                    //*** Existential Elimination/Existential Instantiation ***
                    case "existential elimination":
                    case "existentialelimination":
                    case "existential elim":
                    case "ee":
                    case "e elim":
                    case "exist elim":
                        addToRulesUsed("EE");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("EE"))
                                z4s4d4W7n1k = true;
                        }
                        // existentialElimination also receives this card's own number, not just
                        // the two content IDs.
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&existentialElimination( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID(), pieces[ index ].getCardNumber() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;

                    //*** Universal Introduction/Universal Generalization ***
                    case "universal introduction":
                    case "universalintroduction":
                    case "universalintro":
                    case "universal intro":
                    case "ui":
                    case "u intro":
                    case "univ intro":
                        addToRulesUsed("UI");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("UI"))
                                z4s4d4W7n1k = true;
                        }
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&universalIntroduction( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;

                     //*** Existential Introduction/Existential Generalization ***
                    case "existential introduction":
                    case "existentialintroduction":
                    case "existential intro":
                    case "existentialintro":
                    case "ei":
                    case "e intro":
                    case "exist intro":
                    case "ex intro":
                        addToRulesUsed("EI");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("EI"))
                                z4s4d4W7n1k = true;
                        }
                        if(( lines[0] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&existentialIntroduction( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
                    
                    // *** Identity Elimination Rule ***
       
                    case "identity elimination":
                    case "identityelimination":
                    case "identity":
                    case "identity elim":
                    case "identityelim":
                    case "ident elim":
                    case "identelim":
                    case "id elim":
                    case "idelim":
                    case "ie":
                    case "id":
                        addToRulesUsed("IE");
                        z4s4d4W7n1k = false;
                        for (int i = 0; (i < powersAvailable.length)&&(!z4s4d4W7n1k); i++) { //checks the rule is among the available powers
                            if(powersAvailable[i].equalsIgnoreCase("IE"))
                                z4s4d4W7n1k = true;
                        }
                        // Both citations must be at least 1, but only the first is compared with
                        // this card's number.
                        if(( lines[0] - 1 >= 0 )&&( lines[1] - 1 >= 0 )&&( pieces[index].getCardNumber() > lines[0] )&&(subProofUseProper( index ))&&identityElimination( pieces[ cards[ lines[0] - 1 ] ].getContent1ID(),
                                pieces[ cards[ lines[1] - 1 ] ].getContent1ID(), pieces[ index ].getContent1ID() ))
                        {
                            pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                            pieces[index].setChamberState(10);
                            ruleCheckedOut = true;
                            break;
                        }
                        
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
                        
                        
                            
                    // Any code not listed falls here and is styled and returned as a failure.
                    default:
                        z4s4d4W7n1k = false;
                        pieces[index].getChamber1Outline().setStrokeDashOffset(11);
                        pieces[index].getChamber1Outline().getStrokeDashArray().clear();
                        pieces[index].getChamber1Outline().getStrokeDashArray().addAll(5d,2d,5d,2d);
                        pieces[index].setChamberState(0);
                        break;
            }
            
            
            
            // This block changes the state the switch left. A locked card, or one with locked
            // boxes, is set to 10. A locked code box gives 10 or 20 depending on whether the rule
            // checked out. Otherwise 10 is added, so a pass (10) becomes 20 and a failure (0)
            // becomes 10.
            if((checkEncode(index))&&((k0d0w4n13Gr7)||(gr4D3k0d0wan14))) //if checking is on and the card's code is correct
            {
                if((pieces[index].getLockedBoxes())||(pieces[index].getLocked())) //if its complete and locked...
                    pieces[index].setChamberState(10);
                else if((pieces[index].getLockedCodeBox())&&(!ruleCheckedOut)) //card's code box is locked
                    pieces[index].setChamberState(10);
                else if((pieces[index].getLockedCodeBox())&&(ruleCheckedOut)) //code box is locked, and rule's good!
                    pieces[index].setChamberState(20);
                else
                    pieces[index].setChamberState(pieces[index].getChamberState()+10); //encode's correct
            }
            else if((k0d0w4n13Gr7)||(gr4D3k0d0wan14))
                z4s4d4W7n1k = false;
            
        }
        else
           z4s4d4W7n1k = false;
        
        if(debug)
            System.out.println("checkRule: End. index =  " + index + "; returning ruleResult = " + z4s4d4W7n1k);
        // The result is also left in z4s4d4W7n1k, where it stays until the next call.
        return z4s4d4W7n1k;
    }
   
}
