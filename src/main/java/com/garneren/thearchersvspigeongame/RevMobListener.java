package com.garneren.thearchersvspigeongame;

import com.revmob.b_2;

class RevMobListener extends b_2 {
	@Override
	public void e() {
		AdManager.showRevmobInterstitial();
		AdManager.showRevmobVideoPending();
	}
}
