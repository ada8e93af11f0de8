/*
 * Turns a touch offset on the play editor into edits of the shared PlayEditorState. The offset is
 * first mapped to a diagram point using the measured size, then the index picks one of two
 * behaviours and the editor mode picks the action. With index 0, MOVE selects a player or else a
 * route, DRAW selects only a player, and ERASE deletes the nearest route. Any other index marks
 * the touched player as moving in MOVE mode, or begins a one-point draft route in DRAW mode; every
 * search and distance call uses hitRadius.
 */
package unnamed;

import com.renmebex.app.domain.model.DiagramColor;
import com.renmebex.app.domain.model.DiagramPlayer;
import com.renmebex.app.domain.model.DiagramPoint;
import com.renmebex.app.domain.model.DiagramRoute;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.RouteStyle;
import com.renmebex.app.ui.playmaker.editor.EditorMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorTapHandler implements ActionCallback2 {
   /**
    * Zero takes the first branch of invoke; every other value takes the default branch.
    */
   public final int index;
   public final SizeSource sizeSource;
   public final EditorMode mode;
   public final PlayEditorState state;
   public final float hitRadius;

   public EditorTapHandler(SizeSource sizeSource, EditorMode mode, PlayEditorState state, float hitRadius, int index) {
      this.index = index;
      this.sizeSource = sizeSource;
      this.mode = mode;
      this.state = state;
      this.hitRadius = hitRadius;
   }

   @Override
   public final Object invoke(Object value) {
      int index = this.index;
      Unit result = Unit.INSTANCE;
      float hitRadius = this.hitRadius;
      PlayEditorState state = this.state;
      EditorMode mode = this.mode;
      SizeSource sizeSource = this.sizeSource;
      String routeId = null;
      switch (index) {
         case 0: {
            // The sizeSource must be a MeasuredNode and the value an Offset, or these casts throw;
            // the node's current size is read on every call.
            DiagramPoint point = DiagramStatsKt.toDiagramPoint(((Offset)value).packedValue,
                  CoreUtils.toSize(((MeasuredNode)sizeSource).size));
            switch (mode) {
               case MOVE: {
                  // A player hit wins: routes are searched only when no player is near, and
                  // selectRoute always runs, with null if a player was found or nothing lay within
                  // hitRadius.
                  DiagramPlayer player = DiagramStatsKt.findNearestPlayer(state.getDiagram(), point, hitRadius);
                  String playerId = player != null ? player.getId() : null;
                  state.selectedPlayerId.setValue(playerId);
                  if (player == null) {
                     DiagramRoute route = DiagramStatsKt.findNearestRoute(state.getDiagram(), point, hitRadius);
                     if (route != null) {
                        routeId = route.getId();
                     }
                  }

                  state.selectRoute(routeId);
                  break;
               }
               case DRAW: {
                  DiagramPlayer player = DiagramStatsKt.findNearestPlayer(state.getDiagram(), point, hitRadius);
                  String playerId = player != null ? player.getId() : null;
                  state.selectedPlayerId.setValue(playerId);
                  // Draw mode on this path never selects a route; it replaces the player
                  // selection, with null when nothing is hit.
                  state.selectRoute(null);
                  break;
               }
               case ERASE: {
                  DiagramRoute route = DiagramStatsKt.findNearestRoute(state.getDiagram(), point, hitRadius);
                  if (route != null) {
                     // The route is removed by id and the diagram replaced; the route selection is
                     // cleared only when it pointed at the removed route, and the player selection
                     // is left as it is.
                     PlayDiagram diagram = state.getDiagram().withoutRoute(route.getId());
                     state.updateDiagram(diagram);
                     if (CoreUtils.equalValues((String)state.selectedRouteId.getValue(), route.getId())) {
                        state.selectRoute(null);
                     }
                  }
                  break;
               }
               default:
                  Preconditions.unreachable();
                  result = null;
                  break;
            }

            return result;
         }
         default: {
            DiagramPoint point = DiagramStatsKt.toDiagramPoint(((Offset)value).packedValue,
                  CoreUtils.toSize(((MeasuredNode)sizeSource).size));
            switch (mode) {
               case MOVE: {
                  DiagramPlayer player = DiagramStatsKt.findNearestPlayer(state.getDiagram(), point, hitRadius);
                  String playerId;
                  if (player != null) {
                     playerId = player.getId();
                  } else {
                     playerId = null;
                  }

                  // The hit player, or null, becomes both the moving and the selected player;
                  // route selection is cleared only on a hit, so pressing empty space keeps the
                  // selected route.
                  state.movingPlayerId.setValue(playerId);
                  state.selectedPlayerId.setValue(playerId);
                  if (playerId != null) {
                     state.selectRoute(null);
                  }
                  break;
               }
               case DRAW: {
                  PlayDiagram diagram = state.getDiagram();
                  DiagramPlayer player = DiagramStatsKt.findNearestPlayer(diagram, point, hitRadius);
                  // Only drawable routes are candidates for being continued.
                  List<DiagramRoute> drawableRoutes = new ArrayList<>();
                  for (DiagramRoute candidate : diagram.getRoutes()) {
                     if (candidate.isDrawable()) {
                        drawableRoutes.add(candidate);
                     }
                  }

                  // drawable route whose last point is closest to the touch
                  Iterator<DiagramRoute> iterator = drawableRoutes.iterator();
                  DiagramRoute nearest;
                  if (!iterator.hasNext()) {
                     nearest = null;
                  } else {
                     nearest = iterator.next();
                     if (iterator.hasNext()) {
                        // Linear minimum over the distance from each route's last point to the
                        // touch; with a single candidate no distance is computed, and on a tie the
                        // earlier route stays because only a strictly smaller distance replaces
                        // it.
                        float nearestDistance = DiagramStatsKt.distanceBetweenPoints(
                              (DiagramPoint)CollectionUtils.last(nearest.getPoints()), point, hitRadius);
                        do {
                           DiagramRoute candidate = iterator.next();
                           float distance = DiagramStatsKt.distanceBetweenPoints(
                                 (DiagramPoint)CollectionUtils.last(candidate.getPoints()), point, hitRadius);
                           if (Float.compare(nearestDistance, distance) > 0) {
                              nearest = candidate;
                              nearestDistance = distance;
                           }
                        } while (iterator.hasNext());
                     }
                  }

                  DiagramRoute route = nearest;
                  // The nearest end must lie within 0.05 of the touch, else no route is continued:
                  // an end at 0.04 qualifies, one at 0.06 does not and drawing falls back to the
                  // player or the bare touch point.
                  if (route == null || !(DiagramStatsKt.distanceBetweenPoints(
                        (DiagramPoint)CollectionUtils.last(route.getPoints()), point, hitRadius) <= 0.05F)) {
                     route = null;
                  }

                  DiagramPoint position;
                  Float playerDistance;
                  // A missing player or player position leaves this null, which takes the player
                  // out of the comparison below.
                  if (player != null && (position = player.getPosition()) != null) {
                     playerDistance = DiagramStatsKt.distanceBetweenPoints(position, point, hitRadius);
                  } else {
                     playerDistance = null;
                  }

                  List<DiagramPoint> points;
                  DiagramPoint routeEnd;
                  Float routeDistance;
                  if (route != null && (points = route.getPoints()) != null
                        && (routeEnd = (DiagramPoint)CollectionUtils.last(points)) != null) {
                     routeDistance = DiagramStatsKt.distanceBetweenPoints(routeEnd, point, hitRadius);
                  } else {
                     routeDistance = null;
                  }

                  // continue the closer of the route end and the player, else start at the touch
                  DrawStart start;
                  // A route end beats the player only when strictly closer: end 0.02 and player
                  // 0.03 continues the route under its player id with fromPlayer false, while 0.03
                  // and 0.03 starts from the player.
                  if (routeDistance != null && (playerDistance == null || routeDistance < playerDistance)) {
                     DiagramPoint startPoint = (DiagramPoint)CollectionUtils.last(route.getPoints());
                     String playerId = route.getPlayerId();
                     start = new DrawStart(startPoint, playerId, false);
                  } else if (player != null) {
                     DiagramPoint playerPosition = player.getPosition();
                     String playerId = player.getId();
                     start = new DrawStart(playerPosition, playerId, true);
                  } else {
                     start = new DrawStart(point, null, false);
                  }

                  // Only a start at a player selects that player; continuing a route clears the
                  // player selection even though the draft keeps the route's player id.
                  String selectedId = start.fromPlayer ? start.playerId : null;
                  state.selectedPlayerId.setValue(selectedId);
                  state.selectRoute(null);
                  List startPoints = UiHelpers.singletonListOf(start.point);
                  RouteStyle style = (RouteStyle)state.routeStyle.getValue();
                  DiagramColor color = (DiagramColor)state.routeColor.getValue();
                  String playerId = start.playerId;
                  // The draft holds just the start point, the current style and colour, and the
                  // fixed id "draft"; it goes to draftRoute and is not added to the diagram here.
                  DiagramRoute draft = new DiagramRoute("draft", playerId, startPoints, style, color);
                  state.draftRoute.setValue(draft);
                  break;
               }
               // Erase mode ignores this path; erasing happens only when index is 0.
               case ERASE:
                  break;
               default:
                  Preconditions.unreachable();
                  result = null;
                  break;
            }

            return result;
         }
      }
   }
}
