package galmetro;

import javafx.application.Application;
import javafx.stage.Stage;

public class GalmeTro extends Application
{
	private boolean debug = false;
	
	private int cards[];
	private int goalBinNum;
	private int ruleCount, passCount, failCount, resultPieceIndex;
	
	private String forbiddenRule, requiredRule;
	private String rulesUsed[];
	
	private boolean saved, ruleCheckRunning;
	private int lastRuleCount;
	private Piece[] pieces;
	
	private void handleRuleCheck(int index, Stage stage)
	{
		String ruleCheckName = "handleRuleCheck";
		if (debug) {System.out.println(ruleCheckName + ": Begin. index =  " + index);
			// An index of -1 means no piece, so it must not be used to index pieces.
			if ( index != -1 ) System.out.println(ruleCheckName + ": index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());}
		
		// With no cards, nothing is reset and the result piece is left as it was.
		if ( cards.length > 0 )
		{
			rulesUsed = new String[0];
			saved = false;
			ruleCheckRunning = true;
			ruleCount = 0;
			failCount = 0;
			passCount = 0;
			// The last card must match the goal, the goal must be locked, and the last card's rule
			// must not be any spelling of an assumption ("a", "assume", "assumed", "assumption").
			// The ruleUsed checks come last, so they only see rules recorded after line 30 cleared
			// the list.
			if (
				    identical(pieces[cards[cards.length - 1]].getContent1ID(), pieces[goalBinNum].getContent1ID())
				 && pieces[goalBinNum].getLocked()
				 && !pieces[cards[cards.length - 1]].getRule().getText().trim().toLowerCase().equals("a")
				 && !pieces[cards[cards.length - 1]].getRule().getText().trim().toLowerCase().equals("assume")
				 && !pieces[cards[cards.length - 1]].getRule().getText().trim().toLowerCase().equals("assumed")
				 && !pieces[cards[cards.length - 1]].getRule().getText().trim().toLowerCase().equals("assumption")
				 && checkValidity(cards[cards.length - 1])
				 && checkSubProofStructure()
				 && ruleUsed(requiredRule)
				 && (forbiddenRule.isEmpty() || !ruleUsed(forbiddenRule))
			   )
			{
				recordSuccess();
				pieces[resultPieceIndex].setOtherText(String.valueOf(ruleCount));
				pieces[resultPieceIndex].draw();
				setUpSuccess(stage);
			}
			else
			{
				// Every card is checked, not just the last, so ruleCount reflects the whole proof.
				for (int i = 0; i < cards.length; i++) 
				{
					checkRule(cards[i]);
				}
				recordFailure();
				lastRuleCount = ruleCount;
				pieces[resultPieceIndex].setOtherText(String.valueOf(ruleCount));
				pieces[resultPieceIndex].draw();
			}
		}
		if (debug) System.out.println(ruleCheckName + ": End. index =  " + index);
	}

	private boolean ruleUsed(String required)
	{
		String ruleUsedName = "ruleUsed";
		if (debug) System.out.println(ruleUsedName + ": Begin. required = " + required);
		if (rulesUsed == null) rulesUsed = new String[0];
		// An empty name counts as used, so an empty requiredRule never blocks success.
		if (!required.isEmpty())
		{
			boolean result = false;
			for (int i=0; !result && i < rulesUsed.length; i++) if (required.equals(rulesUsed[i])) result = true;
			return result;
		}
		else return true;
	}



	private void addToRulesUsed(String ruleUsed)
	{
		String addToRulesUsedName = "addToRulesUsed";
		if (debug) System.out.println(addToRulesUsedName + ": Begin. ruleUsed = " + ruleUsed);
		if (rulesUsed == null) rulesUsed = new String[0];
		boolean newRule = true;
		// Duplicates are skipped, so each rule name appears once.
		for (int i = 0; i < rulesUsed.length; i++)
			if ( ruleUsed.equals(rulesUsed[i]) ) newRule = false;
		if ( newRule )
		{
			String temp[] = new String[rulesUsed.length + 1];
			System.arraycopy(rulesUsed, 0, temp, 0, rulesUsed.length);
			rulesUsed = temp;
			rulesUsed[rulesUsed.length - 1] = ruleUsed;
			if (debug) System.out.println(addToRulesUsedName + ": New Rule. Now rulesUsed[" + (rulesUsed.length - 1) + " = " + rulesUsed[rulesUsed.length - 1]);
		}
		
		if (debug) System.out.println(addToRulesUsedName + ": End. ruleUsed = " + ruleUsed);
	}
}
