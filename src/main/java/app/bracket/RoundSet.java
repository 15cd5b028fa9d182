/*
 * Fills a five-slot stage array from RoundFactory with positions 16 to 20 in order, so stages[i]
 * is the stage for position 16 + i.
 */
package app.bracket;

import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.stage.StageSet;

public class RoundSet extends StageSet {

	public RoundSet(int pos, Table t) {
		super(pos);
		
		RoundFactory f = new RoundFactory();
		stages = new DrawStage[5];
		stages[0] = f.create(t, 16);
		stages[1] = f.create(t, 17);
        stages[2] = f.create(t, 18);
        stages[3] = f.create(t, 19);
        stages[4] = f.create(t, 20);
	}

}
