package com.dordelio.teaworm.model;

/**
 * Voting callbacks: vote by position and sub-index, or for an identifier.
 */
public interface VoteListener {
	void onVote(int pos, int sub);
	void onVoteFor(String about);
}
