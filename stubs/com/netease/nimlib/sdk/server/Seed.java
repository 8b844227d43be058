// Stand-in for the NIM SDK: shape of the seed file of the IM server (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import java.util.List;

/**
 * The IM part of the seed file: accounts with their profiles, friend pairs, teams with members.
 */
final class Seed {

    List<UserImpl> nimUsers;
    /** Pairs of accounts that are friends of each other. */
    List<List<String>> friends;
    List<TeamImpl> teams;
}
