package com.prinolia.cattactoe.stubs;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.CharsetUtil;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server, which cannot be had: it speaks the client's line protocol with
 * players kept in memory (no database). It signs players in, counts players and games, sells cat
 * packs, fills the cat jar, pairs the first two players who ask for the same level and referees
 * their games on a mirror of the client board's square indexes and growth.
 *
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=com.prinolia.cattactoe.stubs.GameServer
 * -Dexec.args=PORT. Each line typed on its console goes to every client as it is, for example
 * ")=" for the server-updating notice; a blank line is no message and is not sent.
 */
@ChannelHandler.Sharable
public final class GameServer extends SimpleChannelInboundHandler<String> {
    /** Pack prices by index, as the client lists them; the share pack is unlocked free. */
    private static final int[] PRICES = {325, 725, 450, 100000, 3500, 7000};
    private static final int SHARE_PACK = 8;
    private static final int JAR_COINS = 50;
    private static final long JAR_MILLIS = 900000;
    private static final long TURN_MILLIS = 300000;

    private final EventLoopGroup group = new NioEventLoopGroup();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Channel, Player> online = new HashMap<>();
    private final List<Game> games = new ArrayList<>();
    private final Player[] waiting = new Player[3];
    private Channel server;

    /** One signed-in user; the profile outlives the connection. */
    static final class Player {
        String name;
        int coins = 500;
        long packs = 1;
        int selected = 4;
        long jarFullAt = System.currentTimeMillis();
        Channel channel;
        Game game;
        int seat;
        int cat;
    }

    /** Square indexes in the order the client's board creates them, and their owners. */
    static final class Board {
        final List<List<Integer>> rows = new ArrayList<>();
        final Map<Integer, Integer> owners = new HashMap<>();
        final int winLength;
        final int maxSize;
        int counter;

        Board(int size, int winLength, int maxSize) {
            this.winLength = winLength;
            this.maxSize = maxSize;
            for (int i = 0; i < size; i++) {
                addRow(rows.size());
            }
            for (int i = 0; i < size; i++) {
                addColumn(rows.get(0).size());
            }
        }

        void addRow(int at) {
            int width = rows.isEmpty() ? 0 : rows.get(0).size();
            List<Integer> row = new ArrayList<>();
            for (int i = 0; i < width; i++) {
                row.add(++counter);
            }
            rows.add(at, row);
        }

        void addColumn(int at) {
            for (List<Integer> row : rows) {
                row.add(at, ++counter);
            }
        }

        /** Claims a free square for the seat and grows at the edges; false if not claimable. */
        boolean claim(int square, int seat) {
            if (owners.containsKey(square) || rows.stream().noneMatch(r -> r.contains(square))) {
                return false;
            }
            owners.put(square, seat);
            if (rows.size() < maxSize) {
                if (rows.get(0).contains(square)) {
                    addRow(0);
                }
                if (rows.get(rows.size() - 1).contains(square)) {
                    addRow(rows.size());
                }
            }
            if (rows.get(0).size() < maxSize) {
                for (List<Integer> row : rows) {
                    if (row.get(0) == square) {
                        addColumn(0);
                    }
                    if (row.get(row.size() - 1) == square) {
                        addColumn(row.size());
                    }
                }
            }
            return true;
        }

        private Integer owner(int r, int c) {
            return r < 0 || r >= rows.size() || c < 0 || c >= rows.get(r).size() ? null : owners.get(rows.get(r).get(c));
        }

        /** The seat with winLength in a row, or -1. */
        int winner() {
            int[][] directions = {{0, 1}, {1, 0}, {1, 1}, {-1, 1}};
            for (int r = 0; r < rows.size(); r++) {
                for (int c = 0; c < rows.get(r).size(); c++) {
                    Integer seat = owner(r, c);
                    for (int[] d : directions) {
                        int n = 1;
                        while (seat != null && n < winLength && seat.equals(owner(r + d[0] * n, c + d[1] * n))) {
                            n++;
                        }
                        if (seat != null && n == winLength) {
                            return seat;
                        }
                    }
                }
            }
            return -1;
        }

        boolean full() {
            return owners.size() == rows.size() * rows.get(0).size();
        }
    }

    /** A match between two seats; seat 0 asked first and moves first. */
    static final class Game {
        final Player[] seats = new Player[2];
        final int level;
        final boolean[] ready = new boolean[2];
        final boolean[] rematch = new boolean[2];
        final long[] clocks = new long[2];
        Board board;
        boolean playing;
        int turn;
        long turnStart;

        Game(int level, Player first, Player second) {
            this.level = level;
            seats[0] = first;
            seats[1] = second;
        }

        void restart() {
            board = level == 1 ? new Board(3, 3, 3) : new Board(3, 5, 15);
            clocks[0] = clocks[1] = TURN_MILLIS;
            turnStart = System.currentTimeMillis();
            playing = true;
            send(this, "^fPLAYING");
        }
    }

    public static GameServer start(int port) throws InterruptedException {
        GameServer server = new GameServer();
        server.server = new ServerBootstrap().group(server.group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new DelimiterBasedFrameDecoder(8192, Delimiters.lineDelimiter()),
                                new StringDecoder(CharsetUtil.UTF_8), new StringEncoder(CharsetUtil.UTF_8), server);
                    }
                }).bind(port).sync().channel();
        return server;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 4510);
        System.out.println("Game server stand-in on port " + server.port());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, CharsetUtil.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            if (!line.isEmpty()) {
                server.broadcast(line);
            }
        }
        server.server.closeFuture().sync();
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public void stop() {
        server.close().syncUninterruptibly();
        group.shutdownGracefully().syncUninterruptibly();
    }

    /** Sends the line to every connected client. */
    public synchronized void broadcast(String line) {
        for (Channel channel : online.keySet()) {
            channel.writeAndFlush(line + "\r\n");
        }
    }

    private static void send(Player player, String line) {
        if (player.channel != null) {
            player.channel.writeAndFlush(line + "\r\n");
        }
    }

    private static void send(Game game, String line) {
        send(game.seats[0], line);
        send(game.seats[1], line);
    }

    private static void sendProfile(Player player) {
        long remaining = Math.max(0, player.jarFullAt - System.currentTimeMillis());
        send(player, "@{\"coins\":" + player.coins + ",\"packs\":\"" + Long.toBinaryString(player.packs)
                + "\",\"selected\":" + player.selected + ",\"name\":\"" + player.name + "\",\"jarLastUsed\":" + remaining + "}");
    }

    private static String info(Game game, int seat, int receiver) {
        Player player = game.seats[seat];
        return "{\"gameTypeId\":" + game.level + ",\"name\":\"" + player.name + "\",\"selected\":" + player.cat
                + ",\"packspercentage\":" + Long.bitCount(player.packs) * 100f / PRICES.length
                + ",\"myInGameId\":" + receiver + "}";
    }

    @Override
    protected synchronized void channelRead0(ChannelHandlerContext ctx, String line) {
        Player player = online.get(ctx.channel());
        if (line.startsWith("!")) {
            signIn(ctx.channel(), line.substring(1));
        } else if (player == null || line.isEmpty()) {
            return;
        } else if (line.equals("*")) {
            send(player, "*" + online.size() + "," + games.size());
        } else if (line.startsWith("&")) {
            player.selected = number(line.substring(1));
            sendProfile(player);
        } else if (line.startsWith("#")) {
            unlock(player, number(line.substring(1)));
        } else if (line.startsWith("$")) {
            if (System.currentTimeMillis() >= player.jarFullAt) {
                player.coins += JAR_COINS;
                player.jarFullAt = System.currentTimeMillis() + JAR_MILLIS;
            }
            sendProfile(player);
        } else if (line.startsWith("%")) {
            String[] parts = line.substring(1).split(",", 2);
            ask(player, number(parts[0]), parts.length > 1 ? number(parts[1]) : 0);
        } else if (line.equals("^l")) {
            leave(player);
        } else if (line.startsWith("^") && player.game != null) {
            play(player, line.substring(1));
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void signIn(Channel channel, String tail) {
        String[] parts = tail.split(",", 2);
        if (!parts[0].equals("2") || parts.length < 2) {
            channel.writeAndFlush(")!\r\n");
            return;
        }
        Player player = players.get(parts[1]);
        if (player == null) {
            player = new Player();
            player.name = "Player " + parts[1].replace("!", "");
            players.put(parts[1], player);
        }
        if (player.channel != null && player.channel != channel) {
            online.remove(player.channel);
            player.channel.close();
        }
        player.channel = channel;
        online.put(channel, player);
        sendProfile(player);
    }

    private void unlock(Player player, int packId) {
        int index = Long.numberOfTrailingZeros(packId);
        if (packId <= 0 || Long.bitCount(packId) != 1 || index >= PRICES.length) {
            send(player, ")Unknown cat pack.");
            return;
        }
        if ((player.packs & packId) == 0) {
            if (packId != SHARE_PACK) {
                if (player.coins < PRICES[index]) {
                    send(player, ")Not enough coins for this cat pack.");
                    return;
                }
                player.coins -= PRICES[index];
            }
            player.packs |= packId;
            send(player, "#" + packId);
        }
        sendProfile(player);
    }

    private void ask(Player player, int level, int cat) {
        if (level != 1 && level != 2 || player.game != null) {
            return;
        }
        player.cat = cat;
        Player other = waiting[level];
        if (other == null || other == player) {
            waiting[level] = player;
            return;
        }
        waiting[level] = null;
        Game game = new Game(level, other, player);
        games.add(game);
        for (int seat = 0; seat < 2; seat++) {
            game.seats[seat].game = game;
            game.seats[seat].seat = seat;
            send(game.seats[seat], "^y" + info(game, seat, seat));
            send(game.seats[seat], "^i" + info(game, 1 - seat, seat));
        }
    }

    private void play(Player player, String command) {
        Game game = player.game;
        int seat = player.seat;
        Player other = game.seats[1 - seat];
        if (command.equals("i")) {
            game.ready[seat] = true;
            if (game.ready[0] && game.ready[1] && game.board == null) {
                game.restart();
            }
        } else if (command.equals("r")) {
            send(other, "^r");
            game.rematch[seat] = true;
            if (game.rematch[0] && game.rematch[1] && !game.playing) {
                game.rematch[0] = game.rematch[1] = false;
                game.restart();
            }
        } else if (command.startsWith("c")) {
            send(other, "^" + command);
        } else if (game.playing && game.turn == seat) {
            move(game, seat, number(command));
        }
    }

    private static void move(Game game, int seat, int square) {
        long now = System.currentTimeMillis();
        game.clocks[seat] -= now - game.turnStart;
        if (game.clocks[seat] <= 0) {
            game.clocks[seat] = 0;
            game.playing = false;
            send(game, "^fPLAYER" + (2 - seat) + "WIN");
            return;
        }
        if (!game.board.claim(square, seat)) {
            game.clocks[seat] += now - game.turnStart;
            return;
        }
        send(game, "^s" + square + "," + game.clocks[0] + "," + game.clocks[1]);
        game.turn = 1 - seat;
        game.turnStart = now;
        int winner = game.board.winner();
        if (winner >= 0) {
            game.playing = false;
            send(game, "^fPLAYER" + (winner + 1) + "WIN");
        } else if (game.board.full()) {
            game.playing = false;
            send(game, "^fDRAW");
        }
    }

    private void leave(Player player) {
        for (int level = 1; level < waiting.length; level++) {
            if (waiting[level] == player) {
                waiting[level] = null;
            }
        }
        Game game = player.game;
        if (game != null) {
            games.remove(game);
            send(game.seats[1 - player.seat], "^fPLAYER" + (player.seat + 1) + "LEAVE");
            game.seats[0].game = null;
            game.seats[1].game = null;
        }
    }

    @Override
    public synchronized void channelInactive(ChannelHandlerContext ctx) {
        Player player = online.remove(ctx.channel());
        if (player != null && player.channel == ctx.channel()) {
            leave(player);
            player.channel = null;
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        ctx.close();
    }
}
