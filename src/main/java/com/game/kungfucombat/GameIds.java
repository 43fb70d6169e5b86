/*
 * Holds the fighting game's shared constants and per-character tuning tables, and steps two
 * fighter slots through jump and fall animation frames. The Get_ methods take a 1-based character
 * id and read row id-1. They take a slot: HERO, or any other value for the WILLIAN counters. They
 * also take an attack type and a direction, return the frame at that slot's static counter, then
 * advance the counter until it reaches the second-to-last entry. Because the counters are shared
 * mutable state, reset or resetIndexs must run before a new sequence begins. Unlock state sits in
 * the mutable PLAYER_UNLOCKED array, which is loaded from and saved to GlobalStorage under one key
 * and updated by checkUnlockPlayers from the current player level.
 */
package com.game.kungfucombat;

import com.garlevel.utility.GlobalStorage;

/**
 * Every member is static, so callers reach constants, tables and counters through the class name.
 */
public class GameIds {

	/**
	 * Marks an absent value; the Get_ methods start from it, and row 3 of
	 * POWER_FRAMES_COLLISION_IDS ends with the same -1.
	 */
	static public final int None										= -1;

	/**
	 * Animation ids mostly come in right/left pairs; AnimIds further down picks the two standing
	 * ones.
	 */
	static public final int Anim_Walk_FORWARD_R_ID						= 0;
	static public final int Anim_Walk_FORWARD_L_ID						= 1;

	static public final int Anim_Stand_Kick_R_ID						= 2;
	static public final int Anim_Stand_Kick_L_ID						= 3;
	static public final int Anim_Jump_Punch_R_ID						= 4;
	static public final int Anim_Jump_Punch_L_ID						= 5;
	static public final int Anim_Stand_R_ID								= 6;
	static public final int Anim_Stand_L_ID								= 7;
	static public final int Anim_Stand_Punch_R_ID						= 8;
	static public final int Anim_Stand_Punch_L_ID						= 9;

	static public final int Anim_Escape_Start_R_ID						= 10;
	static public final int Anim_Escape_R_ID							= 11;
	static public final int Anim_Escape_End_R_ID						= 12;
	static public final int Anim_Escape_Start_L_ID						= 13;
	static public final int Anim_Escape_L_ID							= 14;
	static public final int Anim_Escape_End_L_ID						= 15;
	static public final int Anim_Jump_Init_R_ID							= 16;
	static public final int Anim_Jump_SettelDown_R_ID					= 17;
	static public final int Anim_Jump_Init_L_ID							= 18;
	static public final int Anim_Jump_SettelDown_L_ID					= 19;
	static public final int Anim_Jump_Kick_R_ID							= 20;
	static public final int Anim_Jump_Kick_L_ID							= 21;
	static public final int Anim_SIT_Start_R_ID							= 22;
	static public final int Anim_SIT_Punch_R_ID							= 23;
	static public final int Anim_SIT_R_ID								= 24;
	static public final int Anim_SIT_Start_L_ID							= 25;
	static public final int Anim_SIT_Punch_L_ID							= 26;
	static public final int Anim_SIT_L_ID								= 27;
	static public final int Anim_SIT_Kick_R_ID							= 28;
	static public final int Anim_SIT_Kick_L_ID							= 29;

	static public final int Anim_Walk_BACKWARD_R_ID						= 30;
	static public final int Anim_Walk_BACKWARD_L_ID						= 31;
	static private final int Anim_JUMP_R_ID								= 32;
	static private final int Anim_JUMP_L_ID								= 33;
	static public final int Anim_HURTED_R_ID							= 34;
	static public final int Anim_HURTED_L_ID							= 35;

	/**
	 * Fall-down, stand-up and bounce-up ids do not pair consecutively: the right-facing ones are
	 * 36, 37 and 38, the left-facing ones 39, 40 and 41.
	 */
	static private final int Anim_FALL_DOWN_R_ID							= 36;
	static private final int Anim_FALL_DOWN_L_ID							= 39;

	static public final int Anim_STAND_UP_R_ID							= 37;
	static public final int Anim_STAND_UP_L_ID							= 40;
	
	static public final int Anim_BOUNCE_UP_L_ID							= 41;
	static public final int Anim_BOUNCE_UP_R_ID							= 38; 
	
	static public final int Anim_Stand_Punch_R2_ID						= 42;
	static public final int Anim_Stand_Punch_L2_ID						= 43;
	
	static public final int Anim_Stand_KICK_AHEAD_R_ID					= 44;
	static public final int Anim_Stand_KICK_AHEAD_L_ID					= 45;
	
	static public final int Anim_POWER_R_ID								= 46;
	static public final int Anim_POWER_L_ID								= 47; 
	
	/**
	 * Selects which counter set the Get_ methods and reset use; any value other than HERO (0)
	 * falls to the WILLIAN counters.
	 */
	static public final int HERO										= 0;
	static public final int WILLIAN										= 1;
	
	/**
	 * Character ids start at 1 while every per-character table row starts at 0, so the Get_
	 * methods read row id-1; PLAYER6 maps to row 5, and an id of 0 would index -1 and throw.
	 */
	static public final int PLAYER1										= 1;
	static public final int PLAYER2										= 2;
	static public final int PLAYER3										= 3;
	static public final int PLAYER4										= 4;
	static public final int PLAYER5										= 5;
	static public final int PLAYER6										= 6;  
	

	/**
	 * Attack codes 0 to 6 match the first element of each entry in Player_Attack_Frame_Ids and of
	 * each row in the COUNTER_ATTACK tables.
	 */
	static public final int STAND_PUNCH								 	= 0;
	static public final int STAND_KICK									= 1;
	
	static public final int SIT_PUNCH									= 2;
	static public final int SIT_KICK									= 3;
	/**
	 * Several state codes reuse attack values: JUMP equals SIT_KICK (3), Run equals SIT_PUNCH (2),
	 * SIT equals JUMP_KICK (5) and STAND equals SPECIAL_POWER (6), so a single int comparison
	 * cannot tell such pairs apart.
	 */
	static public final int JUMP										= 3; 
	
	static public final int Run											= 2;
	static public final int JUMP_PUNCH									= 4;
	static public final int JUMP_KICK									= 5;
	static public final int SPECIAL_POWER								= 6;
	
	static public final int STAND										= 6;
	static public final int SIT											= 5;
	
	static public final int Escape										= 10;  
	static public final int NORMAL_STAND  								= 7;
	static public final int NORMAL_SIT  								= 8;
	static public final int NORMAL_JUMP 								= 9;

	/**
	 * Left shares 0 with SlOW_FORWARD, the value that makes the Get_ methods read the _L tables.
	 */
	static public final int Right										= 1;
	static public final int Left										= 0;

	static public final int POWERUP										= 4;
	

	/**
	 * These reuse 9, 10, 7 and 8, the same values as NORMAL_JUMP, Escape, NORMAL_STAND and
	 * NORMAL_SIT.
	 */
	static public final int Jump_R										= 9;
	static public final int Jump_L										= 10;
	static public final int ESCAPE_R										= 7;
	static public final int ESCAPE_L								    = 8;
	
	/**
	 * In the Get_ methods, a dir equal to SlOW_FORWARD (0) reads the _L tables; SlOW_BACKWARD and
	 * every other value read the _R tables.
	 */
	static public final int SlOW_FORWARD								= 0;
	static public final int SlOW_BACKWARD									= 1;
	/**
	 * Holds 5, the same as the first entry of ADD_POWER_UP_AT_FRAME_INDEX.
	 */
	static public final int PLAYER1_PowerStartFrame = 5; 
	
	/**
	 * Each array from here on holds six entries, one per character position 0 to 5.
	 */
	public static final int[] PLAYER_POWER_SPEED =  { 28, 19, 20, 17, 22, 20}; 
	public static final int[] ADD_POWER_UP_AT_FRAME_INDEX =  { 5, 6, 8, 8, 3,4}; 
	/**
	 * checkUnlockPlayers reads this in step with PLAYER_UNLOCKED: the first four positions need
	 * level 1, matching their true defaults, and positions 4 and 5 unlock at levels 5 and 15.
	 */
	public static final int[] PLAYER_UNLOCK_LEVEL =  { 1,1,1,1,5,15};
	public static final int[] PLAYER_XPS =  { 10,10,10,10,10,10};
	public static final int[] PLAYER_LIFE =  { 950,880,700,800,1050,1300};
	/**
	 * Six rows of four values each, one row per character position.
	 */
	public static final int[][] PLAYER_ATTACK_DAMAGE = { 
														{55, 25, 11, 100}, 
														{40, 35, 15, 110}, 
														{50, 30, 10, 100}, 
														{55, 20, 12, 105}, 
														{60, 26, 10, 95}, 
														{55, 23, 25, 105}
														

	}; 
	
	/**
	 * Not final: loadUnlockData may swap in the stored array, and checkUnlockPlayers sets entries
	 * in place. Its loop runs to this array's length but also indexes PLAYER_UNLOCK_LEVEL, so a
	 * stored array longer than six entries would overrun that table.
	 */
	public static boolean[] PLAYER_UNLOCKED = {true, true, true, true, false,
			false};
	public static final int[] PLAYER_JUMP_HEIGHT = { 110, 110, 110, 110, 110,
			110 };
	public static final int[] PLAYER_FALL_HEIGHT = { 1, 1, 1, 1, 1, 1 };
	public static final int[] PLAYER_JUMP_DISTANCE = { 55, 55, 60, 60, 55, 55 };
	public static final int[] PLAYER_JUMP_SPEED = { 15, 15, 16, 16, 15, 15 };
	public static final int[] PLAYER_WALK_SPEED = { 5, 5, 6, 6, 5, 5 };
	public static final int[] PLAYER_RUN_SPEED = { 6, 6, 7, 7, 6, 6 };
	public static final int[] PLAYER_ESCAPE_SPEED = { 11, 11, 12, 13, 11, 15 };
	/**
	 * Steps by 10 per character, so position 3 starts at 30.
	 */
	static public final int[] PLAYER_ATTACK_START_Id = {0, 10, 20, 30, 40, 50};
	
	/**
	 * Each row holds three values; row 3 ends with -1 (None), and the others end with 3 or 4.
	 */
	public static final int[][] POWER_FRAMES_COLLISION_IDS = {{0, 7, 3}, 
		{108,114,4},																			
		{116,118,4},
		{380, 591, -1},
		{55, 61, 4},
		{44, 49, 4},
		};
	
	/**
	 * Six two-value rows, one per character position.
	 */
	public static final int[][] Game_WIN_FRAME_IDS = {{169, 31}, 
		{218,110},																			
		{128,56},
		{202, 48},
		{176, 60},
		{122, 0},
		};
	public static final int[] PLAYER_MODULE_ID={
												0,
												30,
												13,
												79,
												8,
												0
												
												
	};
	public static final int[] PLAYER_MAX_RANGE_FRAME=  { 
				37,29,54,40,124,90	
	};
	 
	

	/**
	 * Get_PLAYER_FALLING_DOWN_FRAMES reads these with the falling-down counter. Rows 4 and 5 hold
	 * five frames and the others six, so the counter holds at 3 or at 4. Each _L row has the same
	 * length as its _R row, so changing direction mid-fall stays in bounds.
	 */
	public static final int[][] PlAYER_FALLING_DOWN_FRAME_R = { 
		 					{123, 124, 125, 126, 127, 128},
		 					{192, 193, 194, 195, 196, 197},
		 					{100, 101, 102, 103, 104, 105},
							{150, 151, 152, 153, 154, 155},
		 					{140, 141, 142, 143, 144},
		 					{102, 103, 104, 105, 106},
		};
	
	public static final int[][] PlAYER_FALLING_DOWN_FRAME_L = { 
			{132, 133, 134, 135, 136, 137},
			{202, 203, 204, 205, 206, 207},
			{108, 109, 110, 111, 112, 113},
			{157, 158, 159, 160, 161, 162},
			{150, 151, 152, 153, 154},
			{110, 111, 112, 113, 114},
};
	
	/**
	 * Read by Get_PLAYER_UP_FRAMES when attackId is neither JUMP_PUNCH nor JUMP_KICK. Row 4 {87,
	 * 88, 89, 89} yields 87, 88, 89 and then 89 repeatedly, because the counter holds at length-2,
	 * which is 2.
	 */
	public static final int[][] PlAYER_UP_FRAME_R = { 
		{41, 42, 43},
		{133, 134, 136, 138},
		{42, 43, 44, 45},
		{53, 54, 55, 56, 57},
		{87, 88, 89, 89},
		{67, 68, 69},
};

	/**
	 * Rows with two entries, such as row 2 {46, 46}, give a length-2 of 0, so the down counter
	 * never moves and every call returns the first entry.
	 */
	public static final int[][] PlAYER_DOWN_FRAME_R = { 
		{44, 45, 46},
		{140, 142, 142},
		{46, 46},
		{58, 59, 60, 61},
		{88, 87},
		{70, 71},
};	
	
	public static final int[][] PlAYER_UP_FRAME_L = { 
		{109, 110, 111},
		{146, 148, 150, 151},
		{68, 69, 70, 71},
		{65, 66, 67, 68,69},
		{95, 96, 97, 97},
		{73, 74, 75},
};
	
	public static final int[][] PlAYER_DOWN_FRAME_L = { 
		{112, 113, 114},
		{154, 156, 156},
		{72, 72},
		{70, 71, 72, 73},
		{96, 95},
		{76, 77},
};	
	
	/**
	 * Each punch row repeats one frame id, so the returned frame does not depend on the counter;
	 * the row length still sets where the counter stops.
	 */
	public static final int[][] PlAYER_UP_PUNCH_FRAME_R = { 
			{57, 57, 57},
			{55, 55, 55, 55},
			{41, 41, 41, 41},
			{88, 88, 88, 88, 88},
			{66, 66, 66, 66},
			{39, 39, 39},
	};
	
	public static final int[][] PlAYER_DOWN_PUNCH_FRAME_R = { 
			{57, 57, 57},
			{55, 55, 55},
			{41, 41},
			{88, 88, 88, 88},
			{66, 66},
			{39, 39},
	};
	
	public static final int[][] PlAYER_UP_PUNCH_FRAME_L = { 
		{60, 60, 60},
		{83, 83, 83, 83},
		{51, 51, 51, 51},
		{89, 89, 89, 89, 89},
		{69, 69, 69, 69},
		{41, 41, 41},
};

	public static final int[][] PlAYER_DOWN_PUNCH_FRAME_L = { 
			{60, 60, 60},
			{83, 83, 83},
			{51, 51},
			{89, 89, 89, 89},
			{69, 69},
			{41, 41},
	};
	
	/**
	 * Row 0 matches row 0 of the plain UP table (41, 42, 43), while the other rows repeat a single
	 * id. Within one row, the plain, punch and kick tables and their _L versions all have the same
	 * length, so switching attack or direction mid-jump keeps the counter in bounds.
	 */
	public static final int[][] PlAYER_UP_KICK_FRAME_R = { 
		{41, 42, 43},
		{162, 162, 162, 162},
		{77, 77, 77, 77},
		{79, 79, 79, 79, 79},
		{104, 104, 104, 104},
		{119, 119, 119},
};

	public static final int[][] PlAYER_DOWN_KICK_FRAME_R = { 
			{44, 45, 46},
			{162, 162, 162},
			{77, 77},
			{79, 79, 79, 79},
			{104, 104},
			{119, 119},
	};
	
	public static final int[][] PlAYER_UP_KICK_FRAME_L = { 
			{109, 110, 111},
			{173, 173, 173, 173},
			{79, 79, 79, 79},
			{83, 83, 83, 83, 83},
			{107, 107, 107, 107},
			{121, 121, 121},
	};

	/**
	 * Last of the kick tables; row 0 matches row 0 of PlAYER_DOWN_FRAME_L, and rows 2, 4 and 5
	 * have two entries, so the down counter stays at 0 for those characters.
	 */
	public static final int[][] PlAYER_DOWN_KICK_FRAME_L = { 
			{112, 113, 114},
			{173, 173, 173},
			{79, 79},
			{83, 83, 83, 83},
			{107, 107},
			{121, 121},
	};


	
	// each entry: {attack id}, then two lists of frame ids
	static public final int[][][][] Player_Attack_Frame_Ids = 	{
		// PLAYER-1
		{ { {0}, {144,148,149}, {146,154,155} },	{ {1 }, {37,38,39,161,162,163}, {51,52,53,166,167,168} },	{ {2 }, {90,91}, {103,104} },	{ {3 }	, {94}, {107} },	{ {4 }, {56,57}, {59,60} },	 { {5}, {62,63}, {80,81} },	{ {6 }, {}, {} }},

		// PLAYER-2
		{ { {0}, {107, 108, 220, 221},	{113, 114, 224, 225}	}, { {1 },	{ 29 }, {43} },	{ {2 }, {163,164}, {174,175} },	{ {3 }	, {169,170}, {180,181} },	{ {4 }, {55}, {83} },	 { {5}, {161,162}, {172,173} },	{ {6 }, {}, {} }},
		
		// PLAYER-03
		{ { {0}, {54,116},	{58, 118}	}, { {1 },	{ 35, 121 }, { 38, 125 } },	{ {2 }, {81}, {85} },	{ {3 }	, {88, 89}, {91,92} },	{ {4 }, {41}, {51} },	 { {5}, {77}, {79} },	{ {6 }, {}, {} }},
		
		// PLAYER-04
		{ { {0},	{91,181},	{96, 187}	}, { {1 },	{ 38,39, 40, 166,167,168 }, { 46,47,48,172,173,174 } },	{ {2 }, {123}, {127} },	{ {3 }	, {132,133}, {139, 140} },	{ {4 }, {85,88}, {87,89} },	 { {5}, {78,79}, {82,83} },	{ {6 }, {193,194,195}, {199,200,201} }},
		
		// PLAYER-05
		{ { {0}, {54, 55, 178, 179}, {60, 61, 183, 184}	}, { {1 },	{ 36, 37, 162, 163 }, { 45,46,171,172 } },	{ {2 }, {115, 116}, {119, 120} },	{ {3 }	, {124, 125}, {129,130} },	{ {4 }, {65, 66}, {68, 69} },	 { {5}, {103, 104}, {106,107} },	{ {6 }, {}, {} }},
		
		// PLAYER-6
		{ { {0}, {44,45}, {49, 50}	}, { {1 },	{ 29, 124 }, { 34,129 } },	{ {2 }, {81, 82}, {86,87} },	{ {3 }	, {90}, {95} },	{ {4 }, {39}, {41} },	 { {5}, {119}, {121} },	{ {6 }, {}, {} }},

		};
			
	
	/**
	 * Holds only attack ids 0 and 1. For most entries, this table's lists followed by
	 * Player_Punch2_Frame_Ids' lists give exactly the lists in Player_Attack_Frame_Ids. For
	 * PLAYER-1, id 0: {144} plus {148, 149} gives {144, 148, 149}, and {146} plus {154, 155} gives
	 * {146, 154, 155}.
	 */
	public static final int[][][][] Player_Punch1_Frame_Ids = 	{
		// PLAYER-1
		{ { {0}, {144},	{146}	}, { {1 },	{ 37,38,39 }, {51,52,53} }},

		// PLAYER-2
		{ { {0}, {107, 108},	{113, 114}	}, { {1 },	{ 29 }, {43} }},
		
		// PLAYER-03
		{ { {0}, {54},	{58}	}, { {1 },	{ 35 }, {38 } }},
		
		// PLAYER-04
		{ { {0}, {91},	{96}	}, { {1 },	{ 38,39, 40 }, {46,47,48} }},
		
		// PLAYER-05
		{ { {0}, {54, 55},	{60,61}	}, { {1 },	{ 36, 37 }, {45, 46} }},
		
		// PLAYER-6
		{ { {0}, {44,45},	{49,50}	}, { {1 },	{ 29 }, {34} }},

		};
	
	
	/**
	 * Two entries break that split: PLAYER-2's id 1 and PLAYER-6's id 0 list the same frames here
	 * as in Player_Punch1_Frame_Ids.
	 */
	public static final int[][][][] Player_Punch2_Frame_Ids = 	{
		// PLAYER-1
		{ { {0}, {148,149},	{154,155}	}, { {1 },	{ 161,162,163 }, {166,167,168} }},

		// PLAYER-2
		{ { {0}, {220,221},	{224,225}	}, { {1 },	{ 29 }, {43} }},
		
		// PLAYER-03
		{ { {0}, {116},	{118}	}, { {1 },	{ 121 }, {125 } }},
		
		// PLAYER-04
		{ { {0}, {181},	{187}	}, { {1 },	{ 166,167,168 }, {172,173,174} }},
		
		// PLAYER-05
		{ { {0}, {178, 179},	{183,184}	}, { {1 },	{ 162, 163 }, {171, 172} }},
		
		// PLAYER-6
		{ { {0}, {44,45},	{49,50}	}, { {1 },	{ 124 }, {129} }},

		};
	



	
	/**
	 * The only animations loaded from each player file for character selection.
	 */
	public static final int[] AnimIds = { Anim_Stand_R_ID, Anim_Stand_L_ID };
	/**
	 * HERO slot counters, advanced by the Get_ methods and zeroed by reset and resetIndexs. Each
	 * counter is shared across tables, so a value left over from a longer row can overrun a
	 * shorter one: the UP counter holds at 3 on row 3, and reading row 0, which has three entries,
	 * at index 3 throws ArrayIndexOutOfBoundsException unless the counter is reset first.
	 */
	static public int HERO_UP_FRAME_INDEX								= 0;
	static public int HERO_DOWN_FRAME_INDEX								= 0;
	static public int HERO_FALLING_UP_FRAME_INDEX							= 0;
	static public int HERO_FALLING_DOWN_FRAME_INDEX							= 0;
	
	
	/**
	 * WILLIAN slot counters, used for every PlayerType other than HERO and kept separate, so the
	 * two fighters progress independently.
	 */
	static public int WILLIAN_UP_FRAME_INDEX							= 0;
	static public int WILLIAN_DOWN_FRAME_INDEX							= 0; 
	static public int WILLIAN_FALLING_UP_FRAME_INDEX							= 0;
	static public int WILLIAN_FALLING_DOWN_FRAME_INDEX							= 0;
	
	/**
	 * Reads the falling-down counter without advancing it; any value other than HERO reads the
	 * WILLIAN counter.
	 */
	public static int Get_PLAYER_FALLING_INDEX(int PlayerType)
	{
		return PlayerType == HERO ? HERO_FALLING_DOWN_FRAME_INDEX : WILLIAN_FALLING_DOWN_FRAME_INDEX;
	}
	
	/**
	 * Returns the frame at the slot's falling-down counter, then advances the counter while it is
	 * below length-2. For HERO, id 1, dir 1, successive calls return 123, 124, 125, 126, 127, and
	 * then 127 again as the counter holds at 4.
	 */
	public static int Get_PLAYER_FALLING_DOWN_FRAMES(int PlayerType, int id, int dir)
	{ 
		int res = None;
		if(PlayerType == HERO)
		{
			if(dir == SlOW_FORWARD)
			{
				// The read happens before the increment, so the first call after a reset returns
				// entry 0.
				res = PlAYER_FALLING_DOWN_FRAME_L[id-1][HERO_FALLING_DOWN_FRAME_INDEX];
				if(HERO_FALLING_DOWN_FRAME_INDEX < PlAYER_FALLING_DOWN_FRAME_L[id-1].length -2)
				HERO_FALLING_DOWN_FRAME_INDEX++;
			}else
			{
				res = PlAYER_FALLING_DOWN_FRAME_R[id-1][HERO_FALLING_DOWN_FRAME_INDEX];
				if(HERO_FALLING_DOWN_FRAME_INDEX < PlAYER_FALLING_DOWN_FRAME_R[id-1].length -2)
				HERO_FALLING_DOWN_FRAME_INDEX++;
			}
		}else 
		{
			// This branch covers every PlayerType other than HERO.
			if(dir == SlOW_FORWARD)
			{
				res = PlAYER_FALLING_DOWN_FRAME_L[id-1][WILLIAN_FALLING_DOWN_FRAME_INDEX];
				if(WILLIAN_FALLING_DOWN_FRAME_INDEX < PlAYER_FALLING_DOWN_FRAME_L[id-1].length -2)
					WILLIAN_FALLING_DOWN_FRAME_INDEX++;
			}else
			{
				res = PlAYER_FALLING_DOWN_FRAME_R[id-1][WILLIAN_FALLING_DOWN_FRAME_INDEX];
				if(WILLIAN_FALLING_DOWN_FRAME_INDEX < PlAYER_FALLING_DOWN_FRAME_R[id-1].length -2)
					WILLIAN_FALLING_DOWN_FRAME_INDEX++;
			}
		}
		
		return res;
	}
	
	/**
	 * Direction and attackId choose one of six tables: JUMP_PUNCH, JUMP_KICK, or the plain table
	 * for every other code. The method then reads and advances the slot's UP counter as the
	 * falling method does. For HERO, id 4, attackId 0, dir 1, it reads row {53, 54, 55, 56, 57} as
	 * 53, 54, 55, 56, and then 56 repeatedly.
	 */
	public static int Get_PLAYER_UP_FRAMES(int PlayerType, int id, int attackId, int dir)
	{ 
		int res = None;
		if(PlayerType == HERO)
		{
			if(dir == SlOW_FORWARD)
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_UP_PUNCH_FRAME_L[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_PUNCH_FRAME_L[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{ 
					res = PlAYER_UP_KICK_FRAME_L[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_KICK_FRAME_L[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}else
				{	 
					res = PlAYER_UP_FRAME_L[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_FRAME_L[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}
			}else
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_UP_PUNCH_FRAME_R[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_PUNCH_FRAME_R[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_UP_KICK_FRAME_R[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_KICK_FRAME_R[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}else{
					res = PlAYER_UP_FRAME_R[id-1][HERO_UP_FRAME_INDEX];
					if(HERO_UP_FRAME_INDEX < PlAYER_UP_FRAME_R[id-1].length -2)
						HERO_UP_FRAME_INDEX++;
				}
			}
		}else 
		{
			// The WILLIAN branches repeat the HERO selection but read and advance
			// WILLIAN_UP_FRAME_INDEX.
			if(dir == SlOW_FORWARD)
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_UP_PUNCH_FRAME_L[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_PUNCH_FRAME_L[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_UP_KICK_FRAME_L[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_KICK_FRAME_L[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}else{
					res = PlAYER_UP_FRAME_L[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_FRAME_L[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}
			}else
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_UP_PUNCH_FRAME_R[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_PUNCH_FRAME_R[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_UP_KICK_FRAME_R[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_KICK_FRAME_R[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}else{
					res = PlAYER_UP_FRAME_R[id-1][WILLIAN_UP_FRAME_INDEX];
					if(WILLIAN_UP_FRAME_INDEX < PlAYER_UP_FRAME_R[id-1].length -2)
						WILLIAN_UP_FRAME_INDEX++;
				}
			}
	} 
		
		return res;
	}
	
	/**
	 * Mirrors Get_PLAYER_UP_FRAMES with the DOWN tables and a separate DOWN counter, so the rise
	 * and the descent each start from their own index. For HERO, id 1, a plain attack and dir 1,
	 * it reads {44, 45, 46} as 44, 45, and then 45 repeatedly.
	 */
	public static int Get_PLAYER_DOWN_FRAMES(int PlayerType, int id, int attackId, int dir)
	{ 
		int res = None;
		if(PlayerType == HERO)
		{
			if(dir == SlOW_FORWARD)
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_DOWN_PUNCH_FRAME_L[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_PUNCH_FRAME_L[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_DOWN_KICK_FRAME_L[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_KICK_FRAME_L[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}
				else{
					res = PlAYER_DOWN_FRAME_L[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_FRAME_L[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}
			}else
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_DOWN_PUNCH_FRAME_R[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_PUNCH_FRAME_R[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK )
				{
					res = PlAYER_DOWN_KICK_FRAME_R[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_KICK_FRAME_R[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}
				else{
					res = PlAYER_DOWN_FRAME_R[id-1][HERO_DOWN_FRAME_INDEX];
					if(HERO_DOWN_FRAME_INDEX < PlAYER_DOWN_FRAME_R[id-1].length -2)
					HERO_DOWN_FRAME_INDEX++;
				}
			}
		}else 
		{
			// Same table choice as the HERO branch, keyed on WILLIAN_DOWN_FRAME_INDEX instead.
			if(dir == SlOW_FORWARD)
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_DOWN_PUNCH_FRAME_L[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_PUNCH_FRAME_L[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_DOWN_KICK_FRAME_L[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_KICK_FRAME_L[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}else{
					res = PlAYER_DOWN_FRAME_L[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_FRAME_L[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}
			}else
			{
				if(attackId == JUMP_PUNCH)
				{
					res = PlAYER_DOWN_PUNCH_FRAME_R[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_PUNCH_FRAME_R[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}else if(attackId == JUMP_KICK)
				{
					res = PlAYER_DOWN_KICK_FRAME_R[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_KICK_FRAME_R[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}else{
					res = PlAYER_DOWN_FRAME_R[id-1][WILLIAN_DOWN_FRAME_INDEX];
					if(WILLIAN_DOWN_FRAME_INDEX < PlAYER_DOWN_FRAME_R[id-1].length -2)
					WILLIAN_DOWN_FRAME_INDEX++;
				}
			}
	} 
		
		return res;
	}
	
	/**
	 * Zeroes the four counters of one slot only; any value other than HERO clears the WILLIAN set,
	 * and the other slot's progress stays as it was.
	 */
	public static void reset(int PlayerType)
	{
		if(PlayerType == HERO)
		{
			HERO_UP_FRAME_INDEX									= 0;
			HERO_DOWN_FRAME_INDEX								= 0;
			HERO_FALLING_UP_FRAME_INDEX							= 0;
			HERO_FALLING_DOWN_FRAME_INDEX							= 0;
		}else 
		{ 
			WILLIAN_UP_FRAME_INDEX							= 0;
			WILLIAN_DOWN_FRAME_INDEX							= 0; 
			WILLIAN_FALLING_UP_FRAME_INDEX							= 0;
			WILLIAN_FALLING_DOWN_FRAME_INDEX							= 0;
		}
	}
	
	/**
	 * Zeroes both slots at once, for use when both fighters must restart their frame sequences
	 * together.
	 */
	public static void resetIndexs()
	{
		HERO_UP_FRAME_INDEX									= 0;
		HERO_DOWN_FRAME_INDEX								= 0;
		HERO_FALLING_UP_FRAME_INDEX							= 0;
		HERO_FALLING_DOWN_FRAME_INDEX							= 0;
		
		WILLIAN_UP_FRAME_INDEX							= 0;
		WILLIAN_DOWN_FRAME_INDEX							= 0; 
		WILLIAN_FALLING_UP_FRAME_INDEX							= 0;
		WILLIAN_FALLING_DOWN_FRAME_INDEX							= 0;
	}
	
	
	/**
	 * Stores PLAYER_UNLOCKED under the same key string that loadUnlockData reads, so the two
	 * strings must stay identical.
	 */
	public static void saveUnlockData(){ 
		GlobalStorage.getInstance().addValue("FIGHT_GAME_PLAYER_UNLOCKED", PLAYER_UNLOCKED);

	}

	/**
	 * Keeps the default array when the key has no value; otherwise it casts the stored value to
	 * boolean[], so a value of any other type throws ClassCastException.
	 */
	public static void loadUnlockData(){ 
		if (GlobalStorage.getInstance().getValue("FIGHT_GAME_PLAYER_UNLOCKED") != null) {
			PLAYER_UNLOCKED = (boolean[]) GlobalStorage.getInstance().getValue("FIGHT_GAME_PLAYER_UNLOCKED");
		}
	} 

	/**
	 * Unlocks each locked position whose PLAYER_UNLOCK_LEVEL is at or below the current player
	 * level. With the defaults and level 5, position 4 becomes true and savedata turns on, while
	 * position 5 stays locked (5 < 15). Because the save call sits inside the loop, it runs on
	 * that iteration and on each later one, which here means twice.
	 */
	public static void checkUnlockPlayers(){ 
		boolean savedata = false;
		for (int i = 0; i < PLAYER_UNLOCKED.length; i++) {
			if (!PLAYER_UNLOCKED[i]
					&& LevelCreator.getInstance().getPlayerLevel() >= PLAYER_UNLOCK_LEVEL[i]) {
				PLAYER_UNLOCKED[i] = true;
				savedata = true;
			}
			if(savedata){
				saveUnlockData(); 
			}
		}
	}

  	/**
  	 * Each character has seven rows. The first element of a row equals its row index (0 to 6), and
  	 * the remaining elements are values from 0 to 5. Across all six tables the rows are identical
  	 * except PLAYER-6's row 1 here, which reads {1,2,3,0,1,4,5} instead of {1,2,3,1,5}.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER1 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,0,1,4,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
  	
  	/**
  	 * Same rows as COUNTER_ATTACK_Ids_AGAINST_PLAYER1 apart from PLAYER-6's row 1.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER2 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
  	
  	/**
  	 * Identical, entry for entry, to COUNTER_ATTACK_Ids_AGAINST_PLAYER2.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER3 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
  	
  	/**
  	 * Identical, entry for entry, to COUNTER_ATTACK_Ids_AGAINST_PLAYER2.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER4 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
  	
  	/**
  	 * Identical, entry for entry, to COUNTER_ATTACK_Ids_AGAINST_PLAYER2.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER5 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
  	
  	/**
  	 * Last of the six tables; like the others, its rows vary in length (five or seven values), so
  	 * readers must use each row's own length.
  	 */
  	public static final int[][][] COUNTER_ATTACK_Ids_AGAINST_PLAYER6 = 	{
		// PLAYER-1
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},

		// PLAYER-2
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-03
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-04
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-05
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		// PLAYER-6
		{ {0,3,0,4,5},{1,2,3,1,5},{2,3,0,4,5},{3,3,0,4,5},{4,2,3,0,1,4,5},{5,2,3,0,1,4,5},{6,2,3,0,1,4,5}},
		
		};
}
