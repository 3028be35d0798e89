/*
 * Holds per-level upgrade thresholds for seven upgrade slots and decides when the current level's
 * selected threshold has been met. Seven tables of Accumulator objects, each indexed
 * [level][tier], give six ascending targets per level. selectedUpgrades points at one entry per
 * slot per level, so it shares objects with those tables rather than holding copies. Callers test
 * a slot with the matching unlock method, which activates the selected entry for
 * GameState.currentLevel when a passed value or a GameState best-value array reaches its target.
 * They then call selectNextUpgrades to move each slot to the first tier whose used flag is false.
 */
package com.garneren.thearchersvspigeongame;

/**
 * Every member is static, so all levels and callers work on one shared set of tables. Each of the
 * seven tier tables must keep exactly 16 rows of six entries. selectNextUpgrades loops over 16
 * levels and 6 tiers, and the selectedUpgrades initializer indexes rows 0 through 15, so a shorter
 * table throws while the class is being initialized.
 */
public class UpgradeTable {
	// One row per level, each with six ascending thresholds; 99999 marks the final tier that is never unlocked
	public static Accumulator firstUpgradeTiers[][]= {
		{new Accumulator(10),		
		new Accumulator(20),
		new Accumulator(30),
		new Accumulator(40),
		new Accumulator(80),
		new Accumulator(99999)},
		{new Accumulator(10),		
		new Accumulator(20),
		new Accumulator(30),
		new Accumulator(40),
		new Accumulator(80),
		new Accumulator(99999)},
		
		{new Accumulator(15),		
		new Accumulator(30),
		new Accumulator(45),
		new Accumulator(60),
		new Accumulator(120),
		new Accumulator(99999)},
		{new Accumulator(15),		
		new Accumulator(30),
		new Accumulator(45),
		new Accumulator(60),
		new Accumulator(120),
		new Accumulator(99999)},
		
		{new Accumulator(25),		
		new Accumulator(50),
		new Accumulator(75),
		new Accumulator(100),
		new Accumulator(200),
		new Accumulator(99999)},
		{new Accumulator(25),		
		new Accumulator(50),
		new Accumulator(75),
		new Accumulator(100),
		new Accumulator(200),
		new Accumulator(99999)},
		
		{new Accumulator(40),		
		new Accumulator(80),
		new Accumulator(120),
		new Accumulator(160),
		new Accumulator(320),
		new Accumulator(99999)},
		{new Accumulator(40),		
		new Accumulator(80),
		new Accumulator(120),
		new Accumulator(160),
		new Accumulator(320),
		new Accumulator(99999)},
		
		{new Accumulator(65),		
		new Accumulator(130),
		new Accumulator(195),
		new Accumulator(260),
		new Accumulator(520),
		new Accumulator(99999)},
		{new Accumulator(65),		
		new Accumulator(130),
		new Accumulator(195),
		new Accumulator(260),
		new Accumulator(520),
		new Accumulator(99999)},
		{new Accumulator(65),		
		new Accumulator(130),
		new Accumulator(195),
		new Accumulator(260),
		new Accumulator(520),
		new Accumulator(99999)},
		
		{new Accumulator(105),		
		new Accumulator(210),
		new Accumulator(315),
		new Accumulator(420),
		new Accumulator(840),
		new Accumulator(99999)},
		{new Accumulator(105),		
		new Accumulator(210),
		new Accumulator(315),
		new Accumulator(420),
		new Accumulator(840),
		new Accumulator(99999)},
		{new Accumulator(105),		
		new Accumulator(210),
		new Accumulator(315),
		new Accumulator(420),
		new Accumulator(840),
		new Accumulator(99999)},
		
		{new Accumulator(170),		
		new Accumulator(340),
		new Accumulator(510),
		new Accumulator(680),
		new Accumulator(1360),
		new Accumulator(99999)},
		{new Accumulator(170),		
		new Accumulator(340),
		new Accumulator(510),
		new Accumulator(680),
		new Accumulator(1360),
		new Accumulator(99999)}
	};

	/**
	 * Slot 1 thresholds, which unlockSlot1IfLevelReached compares against GameState.bestScores for
	 * the current level. All 16 rows hold the same numbers (10, 30, 50, 70, 90), so unlike slot 0
	 * the targets do not grow with the level. Each row is its own set of objects and can be edited
	 * alone. For example, at level 0 with the 10 entry used and the 30 entry selected, a best
	 * score of 35 meets 30 but not 50.
	 */
	public static Accumulator secondUpgradeTiers[][]= {
			{new Accumulator(10),		
				new Accumulator(30),
				new Accumulator(50),
				new Accumulator(70),
				new Accumulator(90),
				new Accumulator(99999)},
				{new Accumulator(10),		
					new Accumulator(30),
					new Accumulator(50),
					new Accumulator(70),
					new Accumulator(90),
					new Accumulator(99999)},
				
				{new Accumulator(10),		
					new Accumulator(30),
					new Accumulator(50),
					new Accumulator(70),
					new Accumulator(90),
					new Accumulator(99999)},
					{new Accumulator(10),		
						new Accumulator(30),
						new Accumulator(50),
						new Accumulator(70),
						new Accumulator(90),
						new Accumulator(99999)},
						
						{new Accumulator(10),		
							new Accumulator(30),
							new Accumulator(50),
							new Accumulator(70),
							new Accumulator(90),
							new Accumulator(99999)},
						{new Accumulator(10),		
							new Accumulator(30),
							new Accumulator(50),
							new Accumulator(70),
							new Accumulator(90),
							new Accumulator(99999)},
						
						{new Accumulator(10),		
							new Accumulator(30),
							new Accumulator(50),
							new Accumulator(70),
							new Accumulator(90),
							new Accumulator(99999)},
						{new Accumulator(10),		
							new Accumulator(30),
							new Accumulator(50),
							new Accumulator(70),
							new Accumulator(90),
							new Accumulator(99999)},
						{new Accumulator(10),		
							new Accumulator(30),
							new Accumulator(50),
							new Accumulator(70),
							new Accumulator(90),
							new Accumulator(99999)},
							
							{new Accumulator(10),		
								new Accumulator(30),
								new Accumulator(50),
								new Accumulator(70),
								new Accumulator(90),
								new Accumulator(99999)},
							{new Accumulator(10),		
								new Accumulator(30),
								new Accumulator(50),
								new Accumulator(70),
								new Accumulator(90),
								new Accumulator(99999)},
							{new Accumulator(10),		
								new Accumulator(30),
								new Accumulator(50),
								new Accumulator(70),
								new Accumulator(90),
								new Accumulator(99999)},
								
								{new Accumulator(10),		
									new Accumulator(30),
									new Accumulator(50),
									new Accumulator(70),
									new Accumulator(90),
									new Accumulator(99999)},
								{new Accumulator(10),		
									new Accumulator(30),
									new Accumulator(50),
									new Accumulator(70),
									new Accumulator(90),
									new Accumulator(99999)},
								{new Accumulator(10),		
									new Accumulator(30),
									new Accumulator(50),
									new Accumulator(70),
									new Accumulator(90),
									new Accumulator(99999)},
									
									{new Accumulator(10),		
										new Accumulator(30),
										new Accumulator(50),
										new Accumulator(70),
										new Accumulator(90),
										new Accumulator(99999)}
	};
	/**
	 * Slot 2 thresholds, which unlockSlot2IfLevelReached compares against GameState.bestStars.
	 * Every row is 20, 50, 100, 200, 300, so the gap between tiers widens from 30 to 100. A level
	 * whose best stars sit at 120 can unlock the 20, 50 and 100 entries in turn, but never the 200
	 * entry.
	 */
	public static Accumulator thirdUpgradeTiers[][]= {
			{new Accumulator(20),		
				new Accumulator(50),
				new Accumulator(100),
				new Accumulator(200),
				new Accumulator(300),
				new Accumulator(99999)},
				{new Accumulator(20),		
					new Accumulator(50),
					new Accumulator(100),
					new Accumulator(200),
					new Accumulator(300),
					new Accumulator(99999)},
				
				{new Accumulator(20),		
					new Accumulator(50),
					new Accumulator(100),
					new Accumulator(200),
					new Accumulator(300),
					new Accumulator(99999)},
					{new Accumulator(20),		
						new Accumulator(50),
						new Accumulator(100),
						new Accumulator(200),
						new Accumulator(300),
						new Accumulator(99999)},
						
						{new Accumulator(20),		
							new Accumulator(50),
							new Accumulator(100),
							new Accumulator(200),
							new Accumulator(300),
							new Accumulator(99999)},
						{new Accumulator(20),		
							new Accumulator(50),
							new Accumulator(100),
							new Accumulator(200),
							new Accumulator(300),
							new Accumulator(99999)},
						
						{new Accumulator(20),		
							new Accumulator(50),
							new Accumulator(100),
							new Accumulator(200),
							new Accumulator(300),
							new Accumulator(99999)},
						{new Accumulator(20),		
							new Accumulator(50),
							new Accumulator(100),
							new Accumulator(200),
							new Accumulator(300),
							new Accumulator(99999)},
						{new Accumulator(20),		
							new Accumulator(50),
							new Accumulator(100),
							new Accumulator(200),
							new Accumulator(300),
							new Accumulator(99999)},
							
							{new Accumulator(20),		
								new Accumulator(50),
								new Accumulator(100),
								new Accumulator(200),
								new Accumulator(300),
								new Accumulator(99999)},
							{new Accumulator(20),		
								new Accumulator(50),
								new Accumulator(100),
								new Accumulator(200),
								new Accumulator(300),
								new Accumulator(99999)},
							{new Accumulator(20),		
								new Accumulator(50),
								new Accumulator(100),
								new Accumulator(200),
								new Accumulator(300),
								new Accumulator(99999)},
								
								{new Accumulator(20),		
									new Accumulator(50),
									new Accumulator(100),
									new Accumulator(200),
									new Accumulator(300),
									new Accumulator(99999)},
								{new Accumulator(20),		
									new Accumulator(50),
									new Accumulator(100),
									new Accumulator(200),
									new Accumulator(300),
									new Accumulator(99999)},
								{new Accumulator(20),		
									new Accumulator(50),
									new Accumulator(100),
									new Accumulator(200),
									new Accumulator(300),
									new Accumulator(99999)},
									
									{new Accumulator(20),		
										new Accumulator(50),
										new Accumulator(100),
										new Accumulator(200),
										new Accumulator(300),
										new Accumulator(99999)}
	};
	/**
	 * Slot 3 thresholds, checked against the val passed to unlockSlot3IfValueReached. Every row
	 * steps by 5 from 5 to 25, the same at all 16 levels.
	 */
	public static Accumulator fourthUpgradeTiers[][]= {
			{new Accumulator(5),		
				new Accumulator(10),
				new Accumulator(15),
				new Accumulator(20),
				new Accumulator(25),
				new Accumulator(99999)},
				
				{new Accumulator(5),		
					new Accumulator(10),
					new Accumulator(15),
					new Accumulator(20),
					new Accumulator(25),
					new Accumulator(99999)},
				{new Accumulator(5),		
					new Accumulator(10),
					new Accumulator(15),
					new Accumulator(20),
					new Accumulator(25),
					new Accumulator(99999)},
						{new Accumulator(5),		
							new Accumulator(10),
							new Accumulator(15),
							new Accumulator(20),
							new Accumulator(25),
							new Accumulator(99999)},
							{new Accumulator(5),		
								new Accumulator(10),
								new Accumulator(15),
								new Accumulator(20),
								new Accumulator(25),
								new Accumulator(99999)},
								
								{new Accumulator(5),		
									new Accumulator(10),
									new Accumulator(15),
									new Accumulator(20),
									new Accumulator(25),
									new Accumulator(99999)},
								{new Accumulator(5),		
									new Accumulator(10),
									new Accumulator(15),
									new Accumulator(20),
									new Accumulator(25),
									new Accumulator(99999)},
									{new Accumulator(5),		
										new Accumulator(10),
										new Accumulator(15),
										new Accumulator(20),
										new Accumulator(25),
										new Accumulator(99999)},
										{new Accumulator(5),		
											new Accumulator(10),
											new Accumulator(15),
											new Accumulator(20),
											new Accumulator(25),
											new Accumulator(99999)},
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
												
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
													
													{new Accumulator(5),		
														new Accumulator(10),
														new Accumulator(15),
														new Accumulator(20),
														new Accumulator(25),
														new Accumulator(99999)},
													{new Accumulator(5),		
														new Accumulator(10),
														new Accumulator(15),
														new Accumulator(20),
														new Accumulator(25),
														new Accumulator(99999)},
													{new Accumulator(5),		
														new Accumulator(10),
														new Accumulator(15),
														new Accumulator(20),
														new Accumulator(25),
														new Accumulator(99999)}
	};
	/**
	 * Slot 4 thresholds, checked by unlockSlot4IfValueReached. The numbers match the slot 3 table,
	 * but each entry is a separate object created with new, so using a tier here leaves the
	 * matching slot 3 and slot 5 entries untouched.
	 */
	public static Accumulator fifthUpgradeTiers[][]= {
		{new Accumulator(5),		
			new Accumulator(10),
			new Accumulator(15),
			new Accumulator(20),
			new Accumulator(25),
			new Accumulator(99999)},
			
			{new Accumulator(5),		
				new Accumulator(10),
				new Accumulator(15),
				new Accumulator(20),
				new Accumulator(25),
				new Accumulator(99999)},
			{new Accumulator(5),		
				new Accumulator(10),
				new Accumulator(15),
				new Accumulator(20),
				new Accumulator(25),
				new Accumulator(99999)},
					{new Accumulator(5),		
						new Accumulator(10),
						new Accumulator(15),
						new Accumulator(20),
						new Accumulator(25),
						new Accumulator(99999)},
						{new Accumulator(5),		
							new Accumulator(10),
							new Accumulator(15),
							new Accumulator(20),
							new Accumulator(25),
							new Accumulator(99999)},
							
							{new Accumulator(5),		
								new Accumulator(10),
								new Accumulator(15),
								new Accumulator(20),
								new Accumulator(25),
								new Accumulator(99999)},
							{new Accumulator(5),		
								new Accumulator(10),
								new Accumulator(15),
								new Accumulator(20),
								new Accumulator(25),
								new Accumulator(99999)},
								{new Accumulator(5),		
									new Accumulator(10),
									new Accumulator(15),
									new Accumulator(20),
									new Accumulator(25),
									new Accumulator(99999)},
									{new Accumulator(5),		
										new Accumulator(10),
										new Accumulator(15),
										new Accumulator(20),
										new Accumulator(25),
										new Accumulator(99999)},
										{new Accumulator(5),		
											new Accumulator(10),
											new Accumulator(15),
											new Accumulator(20),
											new Accumulator(25),
											new Accumulator(99999)},
											
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
												
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)}
	};
	/**
	 * Slot 5 thresholds for unlockSlot5IfValueReached, again 5 to 25 in steps of 5 and again
	 * distinct objects from the slot 3 and slot 4 tables.
	 */
	public static Accumulator sixthUpgradeTiers[][]= {
		{new Accumulator(5),		
			new Accumulator(10),
			new Accumulator(15),
			new Accumulator(20),
			new Accumulator(25),
			new Accumulator(99999)},
			
			{new Accumulator(5),		
				new Accumulator(10),
				new Accumulator(15),
				new Accumulator(20),
				new Accumulator(25),
				new Accumulator(99999)},
			{new Accumulator(5),		
				new Accumulator(10),
				new Accumulator(15),
				new Accumulator(20),
				new Accumulator(25),
				new Accumulator(99999)},
					{new Accumulator(5),		
						new Accumulator(10),
						new Accumulator(15),
						new Accumulator(20),
						new Accumulator(25),
						new Accumulator(99999)},
						{new Accumulator(5),		
							new Accumulator(10),
							new Accumulator(15),
							new Accumulator(20),
							new Accumulator(25),
							new Accumulator(99999)},
							
							{new Accumulator(5),		
								new Accumulator(10),
								new Accumulator(15),
								new Accumulator(20),
								new Accumulator(25),
								new Accumulator(99999)},
							{new Accumulator(5),		
								new Accumulator(10),
								new Accumulator(15),
								new Accumulator(20),
								new Accumulator(25),
								new Accumulator(99999)},
								{new Accumulator(5),		
									new Accumulator(10),
									new Accumulator(15),
									new Accumulator(20),
									new Accumulator(25),
									new Accumulator(99999)},
									{new Accumulator(5),		
										new Accumulator(10),
										new Accumulator(15),
										new Accumulator(20),
										new Accumulator(25),
										new Accumulator(99999)},
										{new Accumulator(5),		
											new Accumulator(10),
											new Accumulator(15),
											new Accumulator(20),
											new Accumulator(25),
											new Accumulator(99999)},
											
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
											{new Accumulator(5),		
												new Accumulator(10),
												new Accumulator(15),
												new Accumulator(20),
												new Accumulator(25),
												new Accumulator(99999)},
												
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)},
												{new Accumulator(5),		
													new Accumulator(10),
													new Accumulator(15),
													new Accumulator(20),
													new Accumulator(25),
													new Accumulator(99999)}
	};
	/**
	 * Slot 6 thresholds, which unlockSlot6IfLevelReached compares against GameState.bestTimes,
	 * stepping by 1 from 1 to 5. This table and the six above must stay declared before
	 * selectedUpgrades. Static fields are initialized in textual order, and selectedUpgrades
	 * indexes into all seven tables. Moved above them, it would index a still-null array and class
	 * initialization would fail.
	 */
	public static Accumulator seventhUpgradeTiers[][]= {
		{new Accumulator(1),		
			new Accumulator(2),
			new Accumulator(3),
			new Accumulator(4),
			new Accumulator(5),
			new Accumulator(99999)},
			
			{new Accumulator(1),		
				new Accumulator(2),
				new Accumulator(3),
				new Accumulator(4),
				new Accumulator(5),
				new Accumulator(99999)},
			{new Accumulator(1),		
				new Accumulator(2),
				new Accumulator(3),
				new Accumulator(4),
				new Accumulator(5),
				new Accumulator(99999)},
					{new Accumulator(1),		
						new Accumulator(2),
						new Accumulator(3),
						new Accumulator(4),
						new Accumulator(5),
						new Accumulator(99999)},
						{new Accumulator(1),		
							new Accumulator(2),
							new Accumulator(3),
							new Accumulator(4),
							new Accumulator(5),
							new Accumulator(99999)},
							
							{new Accumulator(1),		
								new Accumulator(2),
								new Accumulator(3),
								new Accumulator(4),
								new Accumulator(5),
								new Accumulator(99999)},
							{new Accumulator(1),		
								new Accumulator(2),
								new Accumulator(3),
								new Accumulator(4),
								new Accumulator(5),
								new Accumulator(99999)},
								{new Accumulator(1),		
									new Accumulator(2),
									new Accumulator(3),
									new Accumulator(4),
									new Accumulator(5),
									new Accumulator(99999)},
									{new Accumulator(1),		
										new Accumulator(2),
										new Accumulator(3),
										new Accumulator(4),
										new Accumulator(5),
										new Accumulator(99999)},
										{new Accumulator(1),		
											new Accumulator(2),
											new Accumulator(3),
											new Accumulator(4),
											new Accumulator(5),
											new Accumulator(99999)},
											
											{new Accumulator(1),		
												new Accumulator(2),
												new Accumulator(3),
												new Accumulator(4),
												new Accumulator(5),
												new Accumulator(99999)},
											{new Accumulator(1),		
												new Accumulator(2),
												new Accumulator(3),
												new Accumulator(4),
												new Accumulator(5),
												new Accumulator(99999)},
											{new Accumulator(1),		
												new Accumulator(2),
												new Accumulator(3),
												new Accumulator(4),
												new Accumulator(5),
												new Accumulator(99999)},
												
												{new Accumulator(1),		
													new Accumulator(2),
													new Accumulator(3),
													new Accumulator(4),
													new Accumulator(5),
													new Accumulator(99999)},
												{new Accumulator(1),		
													new Accumulator(2),
													new Accumulator(3),
													new Accumulator(4),
													new Accumulator(5),
													new Accumulator(99999)},
												{new Accumulator(1),		
													new Accumulator(2),
													new Accumulator(3),
													new Accumulator(4),
													new Accumulator(5),
													new Accumulator(99999)}
	};
	//selectedUpgrades[level0-15][slot0-6]
	public static Accumulator selectedUpgrades[][]= {{
		/*level 0*/	firstUpgradeTiers[0][0],	secondUpgradeTiers[0][0],	thirdUpgradeTiers[0][0],	fourthUpgradeTiers[0][0],	fifthUpgradeTiers[0][0],	sixthUpgradeTiers[0][0],	seventhUpgradeTiers[0][0],
		},{
		/*level 1*/	firstUpgradeTiers[1][0],	secondUpgradeTiers[1][0],	thirdUpgradeTiers[1][0],	fourthUpgradeTiers[1][0],	fifthUpgradeTiers[1][0],	sixthUpgradeTiers[1][0],	seventhUpgradeTiers[1][0],
		},{
		/*level 2*/	firstUpgradeTiers[2][0],	secondUpgradeTiers[2][0],	thirdUpgradeTiers[2][0],	fourthUpgradeTiers[2][0],	fifthUpgradeTiers[2][0],	sixthUpgradeTiers[2][0],	seventhUpgradeTiers[2][0],
		},{
		/*level 3*/	firstUpgradeTiers[3][0],	secondUpgradeTiers[3][0],	thirdUpgradeTiers[3][0],	fourthUpgradeTiers[3][0],	fifthUpgradeTiers[3][0],	sixthUpgradeTiers[3][0],	seventhUpgradeTiers[3][0],
		},{
		/*level 4*/	firstUpgradeTiers[4][0],	secondUpgradeTiers[4][0],	thirdUpgradeTiers[4][0],	fourthUpgradeTiers[4][0],	fifthUpgradeTiers[4][0],	sixthUpgradeTiers[4][0],	seventhUpgradeTiers[4][0],
		},{
		/*level 5*/	firstUpgradeTiers[5][0],	secondUpgradeTiers[5][0],	thirdUpgradeTiers[5][0],	fourthUpgradeTiers[5][0],	fifthUpgradeTiers[5][0],	sixthUpgradeTiers[5][0],	seventhUpgradeTiers[5][0],
		},{
		/*level 6*/	firstUpgradeTiers[6][0],	secondUpgradeTiers[6][0],	thirdUpgradeTiers[6][0],	fourthUpgradeTiers[6][0],	fifthUpgradeTiers[6][0],	sixthUpgradeTiers[6][0],	seventhUpgradeTiers[6][0],
		},{
		/*level 7*/	firstUpgradeTiers[7][0],	secondUpgradeTiers[7][0],	thirdUpgradeTiers[7][0],	fourthUpgradeTiers[7][0],	fifthUpgradeTiers[7][0],	sixthUpgradeTiers[7][0],	seventhUpgradeTiers[7][0],
		},{
		/*level 8*/	firstUpgradeTiers[8][0],	secondUpgradeTiers[8][0],	thirdUpgradeTiers[8][0],	fourthUpgradeTiers[8][0],	fifthUpgradeTiers[8][0],	sixthUpgradeTiers[8][0],	seventhUpgradeTiers[8][0],
		},{
		/*level 9*/	firstUpgradeTiers[9][0],	secondUpgradeTiers[9][0],	thirdUpgradeTiers[9][0],	fourthUpgradeTiers[9][0],	fifthUpgradeTiers[9][0],	sixthUpgradeTiers[9][0],	seventhUpgradeTiers[9][0],
		},{
		/*level 10*/	firstUpgradeTiers[10][0],	secondUpgradeTiers[10][0],	thirdUpgradeTiers[10][0],	fourthUpgradeTiers[10][0],	fifthUpgradeTiers[10][0],	sixthUpgradeTiers[10][0],	seventhUpgradeTiers[10][0],
		},{
		/*level 11*/	firstUpgradeTiers[11][0],	secondUpgradeTiers[11][0],	thirdUpgradeTiers[11][0],	fourthUpgradeTiers[11][0],	fifthUpgradeTiers[11][0],	sixthUpgradeTiers[11][0],	seventhUpgradeTiers[11][0],
		},{
		/*level 12*/	firstUpgradeTiers[12][0],	secondUpgradeTiers[12][0],	thirdUpgradeTiers[12][0],	fourthUpgradeTiers[12][0],	fifthUpgradeTiers[12][0],	sixthUpgradeTiers[12][0],	seventhUpgradeTiers[12][0],
		},{
		/*level 13*/	firstUpgradeTiers[13][0],	secondUpgradeTiers[13][0],	thirdUpgradeTiers[13][0],	fourthUpgradeTiers[13][0],	fifthUpgradeTiers[13][0],	sixthUpgradeTiers[13][0],	seventhUpgradeTiers[13][0],
		},{
		/*level 14*/	firstUpgradeTiers[14][0],	secondUpgradeTiers[14][0],	thirdUpgradeTiers[14][0],	fourthUpgradeTiers[14][0],	fifthUpgradeTiers[14][0],	sixthUpgradeTiers[14][0],	seventhUpgradeTiers[14][0],
		},{
		/*level 15*/	firstUpgradeTiers[15][0],	secondUpgradeTiers[15][0],	thirdUpgradeTiers[15][0],	fourthUpgradeTiers[15][0],	fifthUpgradeTiers[15][0],	sixthUpgradeTiers[15][0],	seventhUpgradeTiers[15][0],
		}
	};
	 
	// For every level, selects the first tier of each slot that is not used yet
		public static void selectNextUpgrades() {
			// The level and tier bounds are hard-coded to match the 16 rows and 6 columns of every
			// table. Adding a level means adding a row to all seven tables and to
			// selectedUpgrades, and raising this bound.
			for(int i=0; i<16; i++) {
	 			// Takes the first tier in column order whose used flag is false. If all six are
	 			// used, the slot keeps whatever it held before. The unlock methods here refuse
	 			// target 99999, so once the five real tiers are used, the last column is selected
	 			// and that slot unlocks nothing more.
	 			for(int j=0; j<6; j++) {
	 				// Worked example for level 4 of slot 0, whose targets are 25, 50, 75, 100, 200
	 				// and 99999. With the 25 and 50 entries used, j stops at 2 and slot 0 now
	 				// points at the 75 entry.
	 				if (firstUpgradeTiers[i][j].used == false) {
	 					// Stores a reference to the table entry itself. A later activate through
	 					// selectedUpgrades therefore acts on this same object, and the next scan
	 					// reads that object's used flag.
	 					selectedUpgrades[i][0] = firstUpgradeTiers[i][j];
	 					// break keeps the lowest unused tier. Without it the loop would overwrite
	 					// the slot with the last unused tier, which is the 99999 entry whenever
	 					// that one is unused.
	 					break;
	 				}
	 			} 			
	 			// Slot 1 scan with the same rule. The seven blocks differ only in table and slot
	 			// index, so any change to the selection rule must be repeated in each of them.
	 			for(int j=0; j<6; j++) {
	 				if (secondUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][1] = secondUpgradeTiers[i][j];
	 					break;
	 				}
	 			}
	 			// Table names run one ahead of the slot they fill: the third table feeds column 2,
	 			// the fourth column 3, and so on.
	 			for(int j=0; j<6; j++) {
	 				if (thirdUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][2] = thirdUpgradeTiers[i][j];
	 					break;
	 				}
	 			}	
	 			// Example at level 0: with the 5 and 10 entries used, j stops at 2 and slot 3 gets
	 			// the 15 entry.
	 			for(int j=0; j<6; j++) {
	 				if (fourthUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][3] = fourthUpgradeTiers[i][j];
	 					break;
	 				}
	 			}
	 			// Slot 4 scan. It reads only fifthUpgradeTiers, so the state of the slot 3 table
	 			// has no effect on it.
	 			for(int j=0; j<6; j++) {
	 				if (fifthUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][4] = fifthUpgradeTiers[i][j];
	 					break;
	 				}
	 			}
	 			// Slot 5 scan over sixthUpgradeTiers, independent of the other slots.
	 			for(int j=0; j<6; j++) {
	 				if (sixthUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][5] = sixthUpgradeTiers[i][j];
	 					break;
	 				}
	 			}
	 			// Slot 6 is the last column, index 6, which is why every selectedUpgrades row
	 			// holds seven entries.
	 			for(int j=0; j<6; j++) {
	 				if (seventhUpgradeTiers[i][j].used == false) {
	 					selectedUpgrades[i][6] = seventhUpgradeTiers[i][j];
	 					break;
	 				}
	 			}
	 			
	 		}
		}
	// Activates the current level's slot 0 tier once val reaches its threshold; returns true if it was activated
	public static boolean unlockSlot0IfValueReached(int val) {
		// Stays false unless every condition below holds, so callers can tell a fresh activation
		// from a miss or from a tier already used.
		boolean unlockedValue = false;
		// Reads the selection for GameState.currentLevel, which must be between 0 and 15 or the
		// index throws. The target test keeps the 99999 column out of reach even for a val of
		// 99999 or more. The used test stops the same tier from being activated twice. A val equal
		// to the target counts. At level 4 with the 75 entry selected, val 80 activates it and val
		// 74 does not.
		if (selectedUpgrades[GameState.currentLevel][0].target!= 99999 && selectedUpgrades[GameState.currentLevel][0].used == false && val >= selectedUpgrades[GameState.currentLevel][0].target) {
			// The selection is not advanced here. The slot keeps pointing at this entry until
			// selectNextUpgrades runs, so that call must come before this slot can reach its next
			// tier.
			selectedUpgrades[GameState.currentLevel][0].activate();
			unlockedValue = true;
 		}
		// True only for the call that activated the tier, so it can drive a one-time reaction to
		// the unlock.
		return unlockedValue;
	}
	// Activates slot 1 once the level's best score reaches its threshold
	public static boolean unlockSlot1IfLevelReached() {
		// Takes no argument, unlike the slot 0, 3, 4 and 5 methods. The compared value is
		// GameState.bestScores at the current level, so that array must hold the new score before
		// this is called.
		boolean unlockedValue = false;
		// Equality passes: at level 0 with the 30 entry selected, a bestScores[0] of exactly 30
		// activates it, while 29 returns false.
		if (selectedUpgrades[GameState.currentLevel][1].target!= 99999 && selectedUpgrades[GameState.currentLevel][1].used == false && GameState.bestScores[GameState.currentLevel] >= selectedUpgrades[GameState.currentLevel][1].target) {
			// As with slot 0, only the entry is activated. Moving slot 1 on to the 50 entry is
			// left to selectNextUpgrades.
			selectedUpgrades[GameState.currentLevel][1].activate();
			unlockedValue = true;
		}
		return unlockedValue;
	}	
	
	/**
	 * Activates the current level's slot 3 tier, taken from fourthUpgradeTiers, once val reaches
	 * its target, and returns true only when this call activated it. With the 15 entry selected,
	 * val 15 or 20 activates it and val 14 returns false. A val far above the target still
	 * activates only this one tier per call, so skipping ahead takes repeated unlock and select
	 * rounds.
	 */
	public static boolean unlockSlot3IfValueReached(int val) {
		boolean unlockedValue = false;
		// Same three-part guard as slot 0. The && chain short-circuits, so the used flag and val
		// are read only when the target is a real one.
		if (selectedUpgrades[GameState.currentLevel][3].target!= 99999 && selectedUpgrades[GameState.currentLevel][3].used == false && val >= selectedUpgrades[GameState.currentLevel][3].target) {
			selectedUpgrades[GameState.currentLevel][3].activate();
			unlockedValue = true;
 		}
		return unlockedValue;
	}
	// Activates slot 2 once the level's best stars reach its threshold
	public static boolean unlockSlot2IfLevelReached() {
		// Compares GameState.bestStars at the current level, so that array must be updated first.
		// With the 100 entry selected, 99 stars returns false and 100 activates it.
		boolean unlockedValue = false;
		// The 99999 test comes first here as well, so a level whose slot 2 has reached the last
		// column returns false whatever its star count.
		if (selectedUpgrades[GameState.currentLevel][2].target!= 99999 &&selectedUpgrades[GameState.currentLevel][2].used == false && GameState.bestStars[GameState.currentLevel] >= selectedUpgrades[GameState.currentLevel][2].target) {
			selectedUpgrades[GameState.currentLevel][2].activate();
			unlockedValue = true;
 		}
		return unlockedValue;
	}	
	
	/**
	 * Activates the current level's slot 4 tier, from fifthUpgradeTiers, when val reaches it. Its
	 * targets repeat slot 3's numbers, but a val passed here activates nothing in slot 3 or slot
	 * 5, so each slot needs its own call.
	 */
	public static boolean unlockSlot4IfValueReached(int val) {
		boolean unlockedValue = false;
		// Example at level 7 with the 10 entry selected: val 12 passes all three tests and
		// activates it, while val 9 fails the last test and returns false.
		if (selectedUpgrades[GameState.currentLevel][4].target!= 99999 && selectedUpgrades[GameState.currentLevel][4].used == false && val >= selectedUpgrades[GameState.currentLevel][4].target) {
			selectedUpgrades[GameState.currentLevel][4].activate();
			unlockedValue = true;
 		}
		return unlockedValue;
	}
	// Activates slot 6 once the level's best time reaches its threshold
	public static boolean unlockSlot6IfLevelReached() {
		// Reads GameState.bestTimes at the current level and unlocks once that value rises to the
		// target. With the 3 entry selected, a best time of 3 or more activates it and anything
		// smaller does not.
		boolean unlockedValue = false;
		// The thresholds go no higher than 5, so once a level's best time is at least 5, each
		// unlock and select round can activate one more tier until the 99999 column is reached.
		if (selectedUpgrades[GameState.currentLevel][6].target!= 99999 && selectedUpgrades[GameState.currentLevel][6].used == false && GameState.bestTimes[GameState.currentLevel] >= selectedUpgrades[GameState.currentLevel][6].target) {
			selectedUpgrades[GameState.currentLevel][6].activate();
			unlockedValue = true;
 		}
		return unlockedValue;
	}	
	
	/**
	 * Activates slot 5, from sixthUpgradeTiers. Its val is checked the same way as for slots 0, 3
	 * and 4, and the 99999 column is refused by the first test. At level 15 with the 25 entry
	 * selected, val 30 activates it and returns true.
	 */
	public static boolean unlockSlot5IfValueReached(int val) {
		boolean unlockedValue = false;
		// After the 25 entry is used, the next selectNextUpgrades points slot 5 at the 99999
		// entry, and from then on this test fails for any val.
		if (selectedUpgrades[GameState.currentLevel][5].target != 99999 && selectedUpgrades[GameState.currentLevel][5].used == false && val >= selectedUpgrades[GameState.currentLevel][5].target) {
			selectedUpgrades[GameState.currentLevel][5].activate();
			unlockedValue = true;
 		}
		// Returns whether this call activated the tier. A false result can mean the target was
		// 99999, the tier was already used, or val fell short, and the caller cannot tell which.
		return unlockedValue;
	}
}
